/*
 * Assembles the IUserProfileRepository from nineteen inputs and passes them to
 * RepositoryModule.provideUserProfileRepository, whose result is checked for null. The inputs are
 * an application CoroutineScope, Context and Device; the asset, authentication, section,
 * recordings, UI-state and EPG repositories; the user-profile and playlist services; the
 * agreement, asset, user-right, section, user and program DAOs; the TokenValidityHandler; and
 * Settings. The transaction repository factory takes this repository as an input, and this one
 * takes the token handler, so a single request can build a deep chain of objects.
 */
package com.cyleza.igo.data;

import android.content.Context;

import com.cyleza.igo.data.local.dao.AgreementDao;
import com.cyleza.igo.data.local.dao.AssetDao;
import com.cyleza.igo.data.local.dao.ProgramDao;
import com.cyleza.igo.data.local.dao.SectionDao;
import com.cyleza.igo.data.local.dao.UserDao;
import com.cyleza.igo.data.local.dao.UserRightDao;
import com.cyleza.igo.data.remote.PlaylistService;
import com.cyleza.igo.data.remote.UserProfileService;
import com.cyleza.igo.utils.Device;
import com.cyleza.igo.utils.Settings;
import com.cyleza.igo.utils.TokenValidityHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class RepositoryModule_ProvideUserProfileRepositoryFactory implements Factory<IUserProfileRepository> {
  // Providers are held rather than values, so each dependency is fetched only when get() runs, and
  // fetched again on every later call.
  private final Provider<CoroutineScope> applicationScopeProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Device> deviceProvider;

  private final Provider<IAssetRepository> assetRepositoryProvider;

  private final Provider<IAuthenticationRepository> authenticationRepositoryProvider;

  private final Provider<ISectionRepository> sectionRepositoryProvider;

  private final Provider<IRecordingsRepository> recordingsRepositoryProvider;

  private final Provider<IUIStateRepository> uiStateRepositoryProvider;

  // The EPG repository is the last of the six repository interfaces taken; the remaining inputs
  // are services, DAOs, the token handler and configuration.
  private final Provider<IEpgRepository> epgRepositoryProvider;

  private final Provider<UserProfileService> userProfileServiceProvider;

  private final Provider<PlaylistService> playlistServiceProvider;

  private final Provider<AgreementDao> agreementDaoProvider;

  private final Provider<AssetDao> assetDaoProvider;

  private final Provider<UserRightDao> userRightDaoProvider;

  private final Provider<SectionDao> sectionDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  // This is the same type the token-validity factory produces, and that factory's own inputs
  // include the authentication and UI-state repositories also listed here.
  private final Provider<TokenValidityHandler> tokenValidityHandlerProvider;

  private final Provider<Settings> settingsProvider;

  // The program DAO sits last, after Settings, not among the other DAOs. The constructor, create()
  // and get() all keep it in that final position.
  private final Provider<ProgramDao> programDaoProvider;

  // All nineteen parameter types are distinct, so a misordered call fails to compile rather than
  // silently swapping, say, the asset DAO and the asset repository.
  public RepositoryModule_ProvideUserProfileRepositoryFactory(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<ISectionRepository> sectionRepositoryProvider,
      Provider<IRecordingsRepository> recordingsRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<IEpgRepository> epgRepositoryProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<PlaylistService> playlistServiceProvider,
      Provider<AgreementDao> agreementDaoProvider, Provider<AssetDao> assetDaoProvider,
      Provider<UserRightDao> userRightDaoProvider, Provider<SectionDao> sectionDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<TokenValidityHandler> tokenValidityHandlerProvider,
      Provider<Settings> settingsProvider, Provider<ProgramDao> programDaoProvider) {
    this.applicationScopeProvider = applicationScopeProvider;
    this.contextProvider = contextProvider;
    this.deviceProvider = deviceProvider;
    this.assetRepositoryProvider = assetRepositoryProvider;
    this.authenticationRepositoryProvider = authenticationRepositoryProvider;
    this.sectionRepositoryProvider = sectionRepositoryProvider;
    this.recordingsRepositoryProvider = recordingsRepositoryProvider;
    this.uiStateRepositoryProvider = uiStateRepositoryProvider;
    this.epgRepositoryProvider = epgRepositoryProvider;
    this.userProfileServiceProvider = userProfileServiceProvider;
    this.playlistServiceProvider = playlistServiceProvider;
    this.agreementDaoProvider = agreementDaoProvider;
    this.assetDaoProvider = assetDaoProvider;
    this.userRightDaoProvider = userRightDaoProvider;
    this.sectionDaoProvider = sectionDaoProvider;
    this.userDaoProvider = userDaoProvider;
    this.tokenValidityHandlerProvider = tokenValidityHandlerProvider;
    this.settingsProvider = settingsProvider;
    this.programDaoProvider = programDaoProvider;
  }

  @Override
  public IUserProfileRepository get() {
    // Arguments are evaluated left to right, so the application scope is resolved first and the
    // program DAO last. An exception from any provider stops resolution there: a failure in the
    // eleventh, the playlist service, means the later eight are never asked.
    return provideUserProfileRepository(applicationScopeProvider.get(), contextProvider.get(), deviceProvider.get(), assetRepositoryProvider.get(), authenticationRepositoryProvider.get(), sectionRepositoryProvider.get(), recordingsRepositoryProvider.get(), uiStateRepositoryProvider.get(), epgRepositoryProvider.get(), userProfileServiceProvider.get(), playlistServiceProvider.get(), agreementDaoProvider.get(), assetDaoProvider.get(), userRightDaoProvider.get(), sectionDaoProvider.get(), userDaoProvider.get(), tokenValidityHandlerProvider.get(), settingsProvider.get(), programDaoProvider.get());
  }

  // Gives the same wiring as the constructor, so a caller holding the providers can use either.
  public static RepositoryModule_ProvideUserProfileRepositoryFactory create(
      Provider<CoroutineScope> applicationScopeProvider, Provider<Context> contextProvider,
      Provider<Device> deviceProvider, Provider<IAssetRepository> assetRepositoryProvider,
      Provider<IAuthenticationRepository> authenticationRepositoryProvider,
      Provider<ISectionRepository> sectionRepositoryProvider,
      Provider<IRecordingsRepository> recordingsRepositoryProvider,
      Provider<IUIStateRepository> uiStateRepositoryProvider,
      Provider<IEpgRepository> epgRepositoryProvider,
      Provider<UserProfileService> userProfileServiceProvider,
      Provider<PlaylistService> playlistServiceProvider,
      Provider<AgreementDao> agreementDaoProvider, Provider<AssetDao> assetDaoProvider,
      Provider<UserRightDao> userRightDaoProvider, Provider<SectionDao> sectionDaoProvider,
      Provider<UserDao> userDaoProvider, Provider<TokenValidityHandler> tokenValidityHandlerProvider,
      Provider<Settings> settingsProvider, Provider<ProgramDao> programDaoProvider) {
    return new RepositoryModule_ProvideUserProfileRepositoryFactory(applicationScopeProvider, contextProvider, deviceProvider, assetRepositoryProvider, authenticationRepositoryProvider, sectionRepositoryProvider, recordingsRepositoryProvider, uiStateRepositoryProvider, epgRepositoryProvider, userProfileServiceProvider, playlistServiceProvider, agreementDaoProvider, assetDaoProvider, userRightDaoProvider, sectionDaoProvider, userDaoProvider, tokenValidityHandlerProvider, settingsProvider, programDaoProvider);
  }

  // Can be called directly with ready values instead of providers, which lets code that already
  // holds every dependency build the repository without a factory instance.
  public static IUserProfileRepository provideUserProfileRepository(
      CoroutineScope applicationScope, Context context, Device device,
      IAssetRepository assetRepository, IAuthenticationRepository authenticationRepository,
      ISectionRepository sectionRepository, IRecordingsRepository recordingsRepository,
      IUIStateRepository uiStateRepository, IEpgRepository epgRepository,
      UserProfileService userProfileService, PlaylistService playlistService,
      AgreementDao agreementDao, AssetDao assetDao, UserRightDao userRightDao,
      SectionDao sectionDao, UserDao userDao, TokenValidityHandler tokenValidityHandler,
      Settings settings, ProgramDao programDao) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, so get()
    // never hands out a null repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideUserProfileRepository(applicationScope, context, device, assetRepository, authenticationRepository, sectionRepository, recordingsRepository, uiStateRepository, epgRepository, userProfileService, playlistService, agreementDao, assetDao, userRightDao, sectionDao, userDao, tokenValidityHandler, settings, programDao));
  }
}

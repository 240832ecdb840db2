/*
 * Round-trips assets through the app's database under Robolectric, using the same DatabaseModule
 * providers the app uses. Each test gets a fresh Database, which is closed after it. Suspend DAO
 * calls are driven from Java by await, which hands them a runBlocking continuation. The second
 * test checks that insert leaves an existing asset row as it was, while save rewrites the row and
 * the tile pointing at it stays.
 */
package com.cyleza.igo.data.local;

import static org.junit.Assert.assertEquals;

import com.cyleza.igo.data.local.dao.AssetDao;
import com.cyleza.igo.data.local.dao.TileDao;
import com.cyleza.igo.data.model.Asset;
import com.cyleza.igo.data.model.Category;
import com.cyleza.igo.data.model.Section;
import com.cyleza.igo.data.model.Tile;
import com.cyleza.igo.data.model.TileSize;
import java.time.LocalDateTime;
import java.util.Collections;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {

    /**
     * JUnit makes a new instance for each test, so each test opens its own Database on the
     * application context.
     */
    private final Database db = DatabaseModule.INSTANCE.provideDatabase(RuntimeEnvironment.getApplication());
    private final AssetDao assetDao = DatabaseModule.INSTANCE.provideAssetDao(db);

    /** Runs one suspend call to its end. */
    @SuppressWarnings("unchecked")
    private static <T> T await(Function1<Continuation<? super T>, Object> call) throws InterruptedException {
        // The lambda passes runBlocking's continuation to the suspend call. If the call suspends,
        // runBlocking waits until it resumes. The result is then cast to T unchecked.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> call.invoke((Continuation<? super T>) c));
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void assetStoredThroughTheDaoComesBackThroughItsFlow() throws Exception {
        Asset asset = new Asset("vod.1", "film", Asset.Type.Vod);
        asset.setTitle("Film");
        asset.setCategories(Collections.singletonList(new Category("Drama", "drama", "genre", null)));
        asset.setBroadcastStartTime(LocalDateTime.of(2024, 5, 1, 20, 0));
        await(c -> assetDao.save(new Asset[] {asset}, c));

        // Equality holds only if the title, the category list and the broadcast time all survive
        // the write and the read.
        assertEquals(asset, await(c -> FlowKt.first(assetDao.asset("vod.1"), c)));
    }

    @Test
    public void savingAnExistingAssetUpdatesItInPlaceAndKeepsItsTiles() throws Exception {
        TileDao tileDao = DatabaseModule.INSTANCE.provideTileDao(db);
        await(c -> assetDao.save(new Asset[] {new Asset("prg.7", "news", Asset.Type.Prg)}, c));
        // The id returned by the insert becomes the tile's section id on the next line.
        long sectionId = await(c -> DatabaseModule.INSTANCE.provideSectionDao(db).insert(new Section(Section.Type.Generic), c));
        await(c -> tileDao.insert(new Tile(sectionId, "prg.7", TileSize.PhotoM), c));

        Asset renamed = new Asset("prg.7", "news", Asset.Type.Prg);
        renamed.setTitle("Late news");
        // The insert finds the row, returns -1 and leaves it as it was; the update then writes it.
        assertEquals(-1L, (long) await(c -> assetDao.insert(renamed, c)));
        assertEquals(null, this.<Asset>await(c -> FlowKt.first(assetDao.asset("prg.7"), c)).getTitle());
        await(c -> assetDao.save(new Asset[] {renamed}, c));

        assertEquals("Late news", this.<Asset>await(c -> FlowKt.first(assetDao.asset("prg.7"), c)).getTitle());
        // The tile inserted before the rename is still the one tile listed for the section after
        // save rewrote the asset.
        assertEquals(1, this.<List<Tile>>await(c -> tileDao.getTilesForSection(sectionId, c)).size());
    }
}

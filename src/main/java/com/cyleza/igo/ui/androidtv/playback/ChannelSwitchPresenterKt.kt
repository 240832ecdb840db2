package com.cyleza.igo.ui.androidtv.playback

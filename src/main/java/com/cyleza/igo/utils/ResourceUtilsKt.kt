package com.cyleza.igo.utils

package com.zalratec.vmnovel.ui.activity.main.bookcity

/**
 * Book city page HomeAt picks for tmp_book_city "4": the
 * channels' content, shown as BookCityFragment shows it.
 */
class BookCityFg2 : BookCityFragment()

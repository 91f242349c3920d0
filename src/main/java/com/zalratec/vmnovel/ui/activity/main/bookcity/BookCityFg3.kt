package com.zalratec.vmnovel.ui.activity.main.bookcity

/**
 * Book city page HomeAt picks for tmp_book_city "5": the
 * channels' content, shown as BookCityFragment shows it.
 */
class BookCityFg3 : BookCityFragment()

package com.zalratec.vmnovel.ui.activity.main.bookcity

/**
 * Book city page HomeAt picks for home layout "8" (tmp_book_city other than "3"): the
 * channels' content, shown as BookCityFragment shows it.
 */
class BookCityFg5 : BookCityFragment()

package com.zalratec.vmnovel.ui.activity.main.bookcity

/**
 * Book city page HomeAt picks for the other tmp_book_city values in
 * home layout "1", and in home layouts "2", "6", "7" and "10": the
 * channels' content, shown as BookCityFragment shows it.
 */
class BookCityFg4 : BookCityFragment()

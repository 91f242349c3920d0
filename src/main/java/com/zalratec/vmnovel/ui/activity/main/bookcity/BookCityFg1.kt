package com.zalratec.vmnovel.ui.activity.main.bookcity

/**
 * Book city page HomeAt picks for tmp_book_city "1" (and for any value but "3" in
 * home layouts "3", "4", "5" and "9"): the
 * channels' content, shown as BookCityFragment shows it.
 */
class BookCityFg1 : BookCityFragment()

package com.zalratec.vmnovel.ui.activity.main.bookrack

/**
 * Bookshelf page of home layouts "3" and "5": the list page of BookRackFg1.
 */
class BookRackFg3 : BookRackFg1()

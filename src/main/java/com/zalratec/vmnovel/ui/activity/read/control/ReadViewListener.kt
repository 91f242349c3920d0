package com.zalratec.vmnovel.ui.activity.read.control

/**
 * What the page view and its page helper tell the reader: taps, a turn that found no page, finished
 * turns, the chapter text the helper needs and the page now shown.
 */
interface ReadViewListener {
    /** a tap on the buy button of a locked (paid) page */
    fun onCenterTap()

    /** a tap on the left side of a locked page */
    fun onLeftTap()

    /** a tap on the right side of a locked page */
    fun onRightTap()

    fun onAutoTurnTouch()

    fun onScrollTouch()

    fun onAnimatingTouch()

    /** a turn found no page in its direction; [content] is the page still shown */
    fun onNoPageToTurn(content: String?)

    /** a tap in the middle of a page */
    fun onReleaseMiddle()

    /** the user's gesture turned the page */
    fun onFlipEnd()

    /** the page helper needs the text of chapter [chapterIndex] (0-based) */
    fun onLoadChapter(chapterIndex: Int)

    /** the page shown is now page [pageIndex] of chapter [chapterIndex] */
    fun onPageChanged(chapterIndex: Int, pageIndex: Int)
}

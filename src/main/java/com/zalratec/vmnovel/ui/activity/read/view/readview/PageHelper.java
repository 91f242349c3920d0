/*
 * Splits each chapter's text into pages that fit the view, caches those pages per chapter, and
 * draws a page onto one of two alternating bitmaps. The place on show is chapterIndex and
 * pageIndex. nextPage and prevPage only draw a neighbour, and startTurn commits the move, requests
 * the shown and following chapter if missing, and reports the change. Chapter text arrives later
 * through setChapterText or setChapterLocked; until then a chapter is one empty page, and
 * pendingStart holds where to land. Size and typeface changes drop every cached page and find the
 * page holding the old start position again.
 */
package com.zalratec.vmnovel.ui.activity.read.view.readview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.SparseArray;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.data.entity.BookBean;
import com.zalratec.vmnovel.data.entity.ChapterBean;
import com.zalratec.vmnovel.ui.activity.read.control.ReadViewListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Cuts the book's chapters into pages of the view's size and draws them. It keeps the shown place (chapter and
 * page) and asks the reader for chapter text through the listener.
 *
 * <p>{@link #hasNextPage()} / {@link #nextPage()} give the page after the shown one (committed with
 * {@code startTurn(true, ..)}), {@link #hasPrevPage()} / {@link #prevPage()} the page before it
 * ({@code startTurn(false, ..)}).
 *
 * <p>A chapter the user may not read is locked: its one page shows the buy prompt, whose button is touch area 2;
 * on it the left and right thirds are areas 3 and 4 and the rest area 1. An unlocked page has no area (0).
 */
public class PageHelper {
    public static final int AREA_NONE = 0;
    public static final int AREA_PROMPT = 1;
    public static final int AREA_BUY = 2;
    public static final int AREA_LEFT = 3;
    public static final int AREA_RIGHT = 4;

    /**
     * currentContent returns this text for a locked chapter, and drawLocked wraps it over the
     * lines of the locked page.
     */
    public static final String LOCKED_TEXT = "本章為付費章節，開通VIP即可閱讀全部章節";
    public static final String BUY_TEXT = "開通VIP 解鎖本章";
    private static final String LOADING_TEXT = "正在加載…";

    private final BookBean bookBean;
    private final ReadViewListener listener;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint titlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint buttonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int paperColor;
    private final float margin;
    /**
     * Per-character widths measured with textPaint. They are cleared when the typeface changes,
     * because widths depend on it.
     */
    private final Map<Character, Float> charWidths = new HashMap<>();

    /**
     * These sizes hold until setSize gets a positive size. Pages laid out before then assume
     * 720×1280.
     */
    private int width = 720;
    private int height = 1280;
    private int chapterIndex;
    private int pageIndex;
    /** the text position to show once the shown chapter has loaded (-1: none); its end after a backward turn */
    private int pendingStart = -1;

    /**
     * A chapter index is in at most one of texts and locked, because each setter removes it from
     * the other. hasChapter counts either one as loaded.
     */
    private final SparseArray<String> texts = new SparseArray<>();
    private final Set<Integer> locked = new HashSet<>();
    /**
     * Pages per chapter. pagesOf builds them on first use; they are dropped when that chapter's
     * content arrives or the layout changes.
     */
    private final SparseArray<List<Page>> pages = new SparseArray<>();
    private final Rect buyButton = new Rect();
    /**
     * Two bitmaps used in turn, so the neighbour drawn for a turn does not overwrite the page
     * still on screen. A third draw reuses the first bitmap.
     */
    private final Bitmap[] bitmaps = new Bitmap[2];
    private int nextBitmap;

    /** One page: the lines shown and where they sit in the chapter text. */
    private static final class Page {
        final List<String> lines = new ArrayList<>();
        int start;
        int end;
    }

    public PageHelper(Context context, BookBean bookBean, ReadViewListener listener) {
        this.bookBean = bookBean;
        this.listener = listener;
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, context.getResources().getDisplayMetrics());
        margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        paperColor = ContextCompat.getColor(context, R.color.read_paper);
        textPaint.setColor(ContextCompat.getColor(context, R.color.read_paper_text));
        textPaint.setTextSize(textSize);
        titlePaint.setColor(ContextCompat.getColor(context, R.color.read_paper_text));
        titlePaint.setTextSize(textSize * 1.3f);
        titlePaint.setFakeBoldText(true);
        infoPaint.setColor(ContextCompat.getColor(context, R.color.read_text_light));
        infoPaint.setTextSize(textSize * 0.7f);
        buttonPaint.setColor(ContextCompat.getColor(context, R.color.read_lock));
    }

    public void setSize(int width, int height) {
        // A size of zero or less is ignored, and so is an unchanged size, which would only rebuild
        // every page to the same result.
        if (width <= 0 || height <= 0 || (width == this.width && height == this.height)) return;
        // The start is read before relayout clears the cached pages that record it.
        int start = currentStart();
        this.width = width;
        this.height = height;
        relayout(start);
    }

    public void setTypeface(Typeface typeface) {
        int start = currentStart();
        textPaint.setTypeface(typeface);
        titlePaint.setTypeface(typeface);
        charWidths.clear();
        relayout(start);
    }

    /** Shows chapter {@code chapterIndex} at the page holding text position {@code startPos}. */
    public void open(int chapterIndex, int startPos) {
        // The index is clamped into the chapter list. With no chapters, min gives -1 and max turns
        // that into 0.
        this.chapterIndex = Math.max(0, Math.min(chapterIndex, chapterCount() - 1));
        // An unloaded chapter has only an empty page, so the wanted position waits here for
        // arrived to apply it.
        this.pendingStart = hasChapter(this.chapterIndex) ? -1 : startPos;
        // On an unloaded chapter this is page 0, because its single page starts at 0.
        this.pageIndex = pageAt(this.chapterIndex, startPos);
        requestAround();
    }

    public boolean hasChapter(int index) {
        return texts.get(index) != null || locked.contains(index);
    }

    /**
     * The text replaces any lock and any cached pages. A null text becomes an empty string, which
     * paginate turns into one empty page.
     */
    public void setChapterText(int index, String text) {
        locked.remove(index);
        texts.put(index, text == null ? "" : text);
        pages.remove(index);
        arrived(index);
    }

    public void setChapterLocked(int index) {
        texts.remove(index);
        locked.add(index);
        pages.remove(index);
        arrived(index);
    }

    public boolean isLocked() {
        return locked.contains(chapterIndex);
    }

    public int getChapterIndex() {
        return chapterIndex;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * Never below 1: pagesOf always returns at least one page, even for empty, locked or unloaded
     * chapters.
     */
    public int getPageCount() {
        return pagesOf(chapterIndex).size();
    }

    public ChapterBean currentChapter() {
        // This is null only when the book has no chapters.
        return chapterCount() == 0 ? null : bookBean.chapters.get(chapterIndex);
    }

    /** The shown page's place in its chapter text: [start, end). */
    public int[] currentRange() {
        Page page = pagesOf(chapterIndex).get(pageIndex);
        return new int[]{page.start, page.end};
    }

    /** The text of the shown chapter (null while it loads or when it is locked). */
    public String currentChapterText() {
        return texts.get(chapterIndex);
    }

    // ---- what the page views call

    public boolean hasNextPage() {
        // This is also true when the next chapter has not loaded yet. Turning onto it shows its
        // loading page.
        return pageIndex < getPageCount() - 1 || chapterIndex < chapterCount() - 1;
    }

    public Bitmap nextPage() {
        if (pageIndex < getPageCount() - 1) return draw(chapterIndex, pageIndex + 1);
        return draw(chapterIndex + 1, 0);
    }

    public boolean hasPrevPage() {
        return pageIndex > 0 || chapterIndex > 0;
    }

    public Bitmap prevPage() {
        if (pageIndex > 0) return draw(chapterIndex, pageIndex - 1);
        // This builds the previous chapter's pages if its text is present. Otherwise it draws that
        // chapter's single loading page.
        return draw(chapterIndex - 1, pagesOf(chapterIndex - 1).size() - 1);
    }

    public Bitmap currentPage() {
        return draw(chapterIndex, pageIndex);
    }

    /** The text of the shown page (the prompt on a locked page, empty while the chapter loads). */
    public String currentContent() {
        if (locked.contains(chapterIndex)) return LOCKED_TEXT;
        StringBuilder sb = new StringBuilder();
        // Lines are joined with '\n'. The newlines that paginate consumed between paragraphs are
        // not restored, so paragraph breaks and wrapped lines look alike.
        for (String line : pagesOf(chapterIndex).get(pageIndex).lines) {
            if (sb.length() > 0) sb.append('\n');
            sb.append(line);
        }
        return sb.toString();
    }

    /** Makes the page drawn by nextPage() (forward) or prevPage() (backward) the shown one. */
    public void startTurn(boolean forward, Runnable onTurned) {
        if (forward) {
            if (pageIndex < getPageCount() - 1) {
                pageIndex++;
            } else if (chapterIndex < chapterCount() - 1) {
                chapterIndex++;
                pageIndex = 0;
                // A chapter entered going forward always opens at page 0, so any waiting position
                // is dropped.
                pendingStart = -1;
            }
        } else {
            if (pageIndex > 0) {
                pageIndex--;
            } else if (chapterIndex > 0) {
                chapterIndex--;
                // An unloaded previous chapter waits for Integer.MAX_VALUE. When its text comes,
                // pageAt matches that to the last page, because every page start is at most that
                // value.
                pendingStart = hasChapter(chapterIndex) ? -1 : Integer.MAX_VALUE;
                // getPageCount now reads the chapter just entered. If that chapter is unloaded
                // this gives 0, and arrived moves it later.
                pageIndex = getPageCount() - 1;
            }
        }
        // On the book's first or last page neither branch moves. Even so, the chapters are
        // requested, the listener is told and onTurned runs.
        requestAround();
        if (listener != null) listener.onPageChanged(chapterIndex, pageIndex);
        if (onTurned != null) onTurned.run();
    }

    /**
     * left and top are the page's offset in the touch coordinates. Example: with width 900, a tap
     * at px=100 that is outside the button gives AREA_LEFT, and px=450 gives AREA_PROMPT.
     */
    public int getTouchArea(float left, float top, float x, float y) {
        if (!locked.contains(chapterIndex)) return AREA_NONE;
        float px = x - left;
        float py = y - top;
        // The button rectangle is rebuilt first so it matches the current size, even before any
        // locked page has been drawn.
        layoutBuyButton();
        if (buyButton.contains((int) px, (int) py)) return AREA_BUY;
        if (px < width / 3f) return AREA_LEFT;
        if (px > width * 2 / 3f) return AREA_RIGHT;
        return AREA_PROMPT;
    }

    public int touchAreaAt(float x, float y) {
        return getTouchArea(0f, 0f, x, y);
    }

    // ---- pages

    private int chapterCount() {
        return bookBean.chapters == null ? 0 : bookBean.chapters.size();
    }

    private void arrived(int index) {
        // A waiting position is applied only when the chapter that arrived is the one on show.
        if (index == chapterIndex && pendingStart >= 0) {
            pageIndex = pageAt(index, pendingStart);
            pendingStart = -1;
        }
        // The clamp is needed because new content can have fewer pages than the old index; a
        // locked chapter always has one.
        pageIndex = Math.min(pageIndex, getPageCount() - 1);
    }

    private void requestAround() {
        if (listener == null) return;
        // Requests the shown chapter and the one after it, skipping loaded chapters and indexes
        // past the end. The previous chapter is never requested here.
        for (int i = chapterIndex; i <= chapterIndex + 1 && i < chapterCount(); i++) {
            if (!hasChapter(i)) listener.onLoadChapter(i);
        }
    }

    private int currentStart() {
        List<Page> list = pages.get(chapterIndex);
        // This gives 0 when the shown chapter has no cached pages or the index is past them.
        return list == null || pageIndex >= list.size() ? 0 : list.get(pageIndex).start;
    }

    private void relayout(int start) {
        // Every chapter's pages are dropped, not just the shown one, since all were cut for the
        // old size or typeface.
        pages.clear();
        pageIndex = pageAt(chapterIndex, start);
    }

    /**
     * Scans from the last page down for the last page whose start is at or before startPos.
     * Example: page starts 0, 420 and 880 with startPos 500 give page 1. A position before every
     * start gives 0.
     */
    private int pageAt(int chapter, int startPos) {
        List<Page> list = pagesOf(chapter);
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).start <= startPos) return i;
        }
        return 0;
    }

    private List<Page> pagesOf(int chapter) {
        List<Page> list = pages.get(chapter);
        if (list != null) return list;
        list = new ArrayList<>();
        String text = texts.get(chapter);
        if (text == null) {
            // An unloaded or locked chapter gets one empty page, so index 0 is always valid.
            list.add(new Page());
        } else {
            paginate(text, list);
        }
        pages.put(chapter, list);
        return list;
    }

    private float lineHeight() {
        return textPaint.getTextSize() * 1.6f;
    }

    private float titleHeight() {
        return titlePaint.getTextSize() * 2.2f;
    }

    private void paginate(String text, List<Page> out) {
        float maxWidth = width - 2 * margin;
        // The bottom limit leaves two info-text heights above the bottom margin for the footer
        // that draw writes.
        float bottom = height - margin - infoPaint.getTextSize() * 2;
        Page page = new Page();
        // Only the first page starts below the title, which matches draw writing the title only on
        // page 0.
        float y = margin + titleHeight();
        int pos = 0;
        while (pos < text.length()) {
            // Each '\n' ends a paragraph, and breakLine then wraps the paragraph to the width.
            int lineEnd = text.indexOf('\n', pos);
            if (lineEnd < 0) lineEnd = text.length();
            int end = breakLine(text, pos, lineEnd, maxWidth);
            // The page breaks only if it already holds a line. A line taller than the page still
            // goes somewhere instead of looping forever.
            if (y + lineHeight() > bottom && !page.lines.isEmpty()) {
                page.end = pos;
                out.add(page);
                page = new Page();
                page.start = pos;
                y = margin;
            }
            page.lines.add(text.substring(pos, end));
            y += lineHeight();
            // A wrapped line continues from the break, and a finished paragraph skips its '\n'.
            // Two '\n' in a row give breakLine an empty range, so an empty line is kept as a blank
            // row.
            pos = end < lineEnd ? end : lineEnd + 1;
        }
        page.end = text.length();
        out.add(page);
    }

    /** The end of the longest piece of text[start, end) that fits maxWidth (at least one character). */
    private int breakLine(String text, int start, int end, float maxWidth) {
        float w = 0;
        for (int i = start; i < end; i++) {
            char c = text.charAt(i);
            // Widths are cached per char value. A repeated character is measured once for the life
            // of the typeface.
            Float cw = charWidths.get(c);
            if (cw == null) {
                cw = textPaint.measureText(String.valueOf(c));
                charWidths.put(c, cw);
            }
            w += cw;
            // i > start keeps at least one character even when that character alone is wider.
            // Example: maxWidth 100 with 40-wide characters reaches 120 at the third character, so
            // the line ends at start+2.
            if (w > maxWidth && i > start) return i;
        }
        return end;
    }

    private Bitmap draw(int chapter, int page) {
        Bitmap bitmap = bitmaps[nextBitmap];
        // A bitmap is recreated only when missing or when the size changed since it was made.
        if (bitmap == null || bitmap.getWidth() != width || bitmap.getHeight() != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmaps[nextBitmap] = bitmap;
        }
        nextBitmap = 1 - nextBitmap;
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(paperColor);
        // A chapter outside the list gives a plain paper page, for example nextPage past the last
        // chapter.
        if (chapter < 0 || chapter >= chapterCount()) return bitmap;
        ChapterBean bean = bookBean.chapters.get(chapter);
        List<Page> list = pagesOf(chapter);
        // The page is clamped into the chapter's pages. prevPage on an unloaded chapter asks for
        // size-1, which is page 0 of its single page.
        page = Math.max(0, Math.min(page, list.size() - 1));
        float y = margin;
        if (page == 0) {
            canvas.drawText(bean.chapter_name == null ? "" : bean.chapter_name, margin, y + titlePaint.getTextSize(), titlePaint);
            y += titleHeight();
        }
        if (locked.contains(chapter)) {
            drawLocked(canvas, y);
        } else if (texts.get(chapter) == null) {
            canvas.drawText(LOADING_TEXT, margin, y + textPaint.getTextSize(), textPaint);
        } else {
            for (String line : list.get(page).lines) {
                canvas.drawText(line, margin, y + textPaint.getTextSize(), textPaint);
                y += lineHeight();
            }
        }
        // The footer shows the chapter name and page number over the total, for example "  3/12"
        // after the name.
        String info = (bean.chapter_name == null ? "" : bean.chapter_name) + "  " + (page + 1) + "/" + list.size();
        canvas.drawText(info, margin, height - margin, infoPaint);
        return bitmap;
    }

    private void layoutBuyButton() {
        // Example: at 1080×1920 the button spans x 216 to 864 and starts at y 1056. Its height is
        // 2.6 text sizes.
        int top = (int) (height * 0.55f);
        buyButton.set((int) (width * 0.2f), top, (int) (width * 0.8f), top + (int) (textPaint.getTextSize() * 2.6f));
    }

    private void drawLocked(Canvas canvas, float y) {
        // Each pass wraps as much of the prompt as fits the text width, then moves one line height
        // down.
        for (int pos = 0, end; pos < LOCKED_TEXT.length(); pos = end, y += lineHeight()) {
            end = breakLine(LOCKED_TEXT, pos, LOCKED_TEXT.length(), width - 2 * margin);
            canvas.drawText(LOCKED_TEXT, pos, end, margin, y + textPaint.getTextSize(), textPaint);
        }
        layoutBuyButton();
        canvas.drawRect(buyButton, buttonPaint);
        float textWidth = textPaint.measureText(BUY_TEXT);
        // The label is centred horizontally. Its baseline sits a third of the text size below the
        // button's centre.
        canvas.drawText(BUY_TEXT, buyButton.centerX() - textWidth / 2, buyButton.centerY() + textPaint.getTextSize() / 3, textPaint);
    }
}

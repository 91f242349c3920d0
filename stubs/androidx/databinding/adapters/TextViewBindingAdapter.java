// Stand-in for the androidx data-binding runtime (databinding-adapters): the TextView text adapter.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Static binding adapters for TextView.
 */
public class TextViewBindingAdapter {

    /**
     * Sets {@code text} unless the view already shows it (a null text counts as an empty one), so that an
     * unchanged value does not reset the cursor or relayout the view.
     */
    public static void setText(TextView view, CharSequence text) {
        // These checks match the library's setText, but the library annotates that method
        // @BindingAdapter("android:text") and this stub has no annotation.
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(oldText) : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}

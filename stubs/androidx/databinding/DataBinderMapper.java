// Stand-in for the androidx data-binding runtime (databinding-runtime): maps layouts to their binding classes.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Creates the binding of a layout; one mapper per module (the app's is com.zalratec.vmnovel.DataBinderMapperImpl).
 */
public abstract class DataBinderMapper {

    /** The binding of {@code view}, the root of layout {@code layoutId}, or null if this mapper does not know it. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** The layout id for a root tag "layout/&lt;name&gt;_0", or 0 if unknown. */
    public abstract int getLayoutId(String tag);

    /** The name of a BR id, or null if unknown. */
    public abstract String convertBrIdToString(int id);

    /** Mappers of other modules this one relies on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

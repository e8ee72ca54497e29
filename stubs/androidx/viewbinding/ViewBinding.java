package androidx.viewbinding;

import android.view.View;

/** Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding is not served):
 *  the one method that the binding classes implement. */
public interface ViewBinding {
    View getRoot();
}

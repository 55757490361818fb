// Stand-in for androidx.viewbinding (not served by the registry): the interface that the
// generated binding classes in com.pelbezo.hchjzl.databinding implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}

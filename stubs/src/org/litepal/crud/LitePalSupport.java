// Replacement for org.litepal's model base class (see org.litepal.LitePal): save() writes the
// model's fields into its table; a saved model keeps its row id.
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    public transient long baseObjId;

    public boolean save() {
        long id = LitePal.save(this);
        if (id <= 0) return false;
        baseObjId = id;
        return true;
    }
}

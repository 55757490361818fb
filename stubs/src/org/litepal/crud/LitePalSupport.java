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

    public int delete() {
        if (baseObjId <= 0) return 0;
        int n = LitePal.delete(getClass(), baseObjId);
        baseObjId = 0;
        return n;
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    public long getBaseObjId() {
        return baseObjId;
    }
}

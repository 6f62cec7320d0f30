/*
 * Externalizable list of EntryItem values, written as an int count followed by each entry's own
 * externalized form, and read back in that same order.
 */
package com.zennenix.sdk.core.support;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.ArrayList;
import java.util.List;

public class EntryList implements Externalizable {
    public List<EntryItem> entries = new ArrayList<>();

    public int getSize() {
        return entries.size();
    }

    public List<EntryItem> getEntries() {
        return entries;
    }

    @Override
    public void readExternal(ObjectInput objectInput) throws IOException {
        // Entries read here are appended to whatever the list already holds; a zero or negative
        // count reads nothing.
        int size = objectInput.readInt();
        for (int i = 0; i < size; i++) {
            EntryItem entry = new EntryItem();
            entry.readExternal(objectInput);
            entries.add(entry);
        }
    }

    @Override
    public void writeExternal(ObjectOutput objectOutput) throws IOException {
        int size = getSize();
        objectOutput.writeInt(size);
        for (int i = 0; i < size; i++) {
            entries.get(i).writeExternal(objectOutput);
        }
    }

}

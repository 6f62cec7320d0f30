/*
 * Maps a WorkSpec to a WorkSpecId made of its id and generation, after checking it isn't null.
 */
package com.zennenix.sdk.core.support;

public final class MappersKt {
    public static final WorkSpecId toWorkSpecId(WorkSpec $this$toWorkSpecId) {
        NullChecks.checkNotNullParameter($this$toWorkSpecId, "<this>");
		WorkSpecId ws = new WorkSpecId($this$toWorkSpecId.id, $this$toWorkSpecId.getGeneration());
		return ws;
    }
}

/*
 * Holds attachment metadata that arrives with a message. Name, URL, MIME type and extension are
 * only read from incoming JSON, while id goes both ways. equals, hashCode and toString cover all
 * five fields.
 */
package org.melverex.smsgateway.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

/**
 * An attachment of a {@link Message}.
 */
public final class Media {

    @Expose
    private long id;

    /**
     * serialize = false: Gson reads this from incoming JSON but leaves it out when it writes a
     * Media; the same holds for the three fields below.
     */
    @Expose(serialize = false)
    @SerializedName("name")
    private final String name;

    @Expose(serialize = false)
    @SerializedName("url")
    private final String url;

    @Expose(serialize = false)
    @SerializedName("mime_type")
    private final String mimeType;

    @Expose(serialize = false)
    @SerializedName("extension")
    private final String extension;

    public Media(
            final long id, final String name, final String url, final String mimeType, final String extension
    ) {
        this.id = id;
        this.name = name;
        this.url = url;
        this.mimeType = mimeType;
        this.extension = extension;
    }

    // Default-arguments constructor: bit 1 of mask sets the id to 0
    public Media(
            final long id, final String name, final String url, final String mimeType,
            final String extension, final int mask, final kotlin.jvm.internal.DefaultConstructorMarker marker
    ) {
        // Other bits are ignored; e.g. mask 1 with id 42 gives id 0, while mask 0 keeps 42.
        this((mask & 1) != 0 ? 0 : id, name, url, mimeType, extension);
    }

    public final String getMimeType() {
        return this.mimeType;
    }

    public final String getName() {
        return this.name;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public final int hashCode() {
        // The long id is folded into an int by XOR of its high and low 32 bits, as Long.hashCode
        // does; e.g. id 5 gives 5.
        final long idValue = this.id;
        final int result = l7.c_2.r(
                l7.c_2.r(l7.c_2.r(((int) (idValue ^ (idValue >>> 32))) * 31, 31, this.name), 31, this.url), 31,
                this.mimeType
        );
        // extension's hash is added last, with no factor of 31 after it.
        return result + this.extension.hashCode();
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof Media)) return false;
        final Media media = (Media) obj;
        // id is compared first as a primitive, then the four strings with areEqual.
        if (this.id != media.id) return false;
        if (!Intrinsics.areEqual(this.name, media.name)) return false;
        if (!Intrinsics.areEqual(this.url, media.url)) return false;
        if (!Intrinsics.areEqual(this.mimeType, media.mimeType)) return false;
        if (!Intrinsics.areEqual(this.extension, media.extension)) return false;
        return true;
    }

    @Override
    public final String toString() {
        return "Media(id=" +
                this.id +
                ", name=" +
                this.name +
                ", url=" +
                this.url +
                ", mimeType=" + this.mimeType + ", extension=" + this.extension + ")";
    }
}

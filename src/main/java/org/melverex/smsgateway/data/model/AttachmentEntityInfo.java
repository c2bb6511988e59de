/*
 * Describes the Attachment entity: a shared singleton answers the interface methods with fixed
 * values, kind 0 supplies cursors and kind 1 reads ids, and a static block builds the binding
 * around the receivedMessageId property. Its static block reads ReceivedMessageEntityInfo, whose
 * own static block reads back attachmentCursorFactory, so the two classes' initialization is
 * interleaved.
 */
package org.melverex.smsgateway.data.model;

import dd.c_2;
import dd.j_2;

import id.b;

public final class AttachmentEntityInfo implements c_2 {

    // -- FACTORIES --
    public final static EntityCursorFactory attachmentCursorFactory =
            new EntityCursorFactory(0);

    public final static EntityCursorFactory attachmentIdGetter =
            new EntityCursorFactory(1);

    public final static AttachmentEntityInfo attachmentEntityInfo =
            new AttachmentEntityInfo();

    // -- PROPERTY INFO --
    private final static j_2 __id = new j_2();

    private final static j_2 contentType =
            new j_2(2, "contentType");

    private final static j_2 partId =
            new j_2(3, "partId");

    private final static j_2 fileName =
            new j_2(4, "fileName");

    /**
     * The only property here built with the six-argument form and a true flag, and the one handed
     * to the binding below.
     */
    public final static j_2 receivedMessageId =
            new j_2(5, "receivedMessageId", true, "receivedMessageId", null, null);

    /**
     * After the id entry at index 0, each property sits one index below its number, so fileName,
     * built with 4, is at index 3.
     */
    public static final j_2[] properties = new j_2[] {
            __id, contentType, partId, fileName, receivedMessageId
    };

    // -- BINDING --
    public final static b binding;

    static {
        // Reading this field initializes ReceivedMessageEntityInfo.
        EntityCursorFactory receivedMessageFactory = ReceivedMessageEntityInfo.receivedMessageCursorFactory;
        // When ReceivedMessageEntityInfo's block reads attachmentCursorFactory during this
        // initialization, it gets the assigned value only because that field is declared above
        // this block.
        binding = new b(attachmentEntityInfo, receivedMessageId, new SerializableTag());
    }

    // -- Implementation --

    @Override
    public j_2[] u() {
        return properties;
    }

    @Override
    public EntityCursorFactory g() {
        return attachmentCursorFactory;
    }

    @Override
    public EntityCursorFactory i() {
        return attachmentIdGetter;
    }

    @Override
    public String p() {
        return "Attachment";
    }

    @Override
    public String c() {
        return "Attachment";
    }

    @Override
    public Class v() {
        return Attachment.class;
    }

    @Override
    public int q() {
        return 1;
    }
}

/*
 * Describes the ReceivedMessage entity: a singleton answers the interface methods with fixed
 * values, kinds 8 and 9 supply its cursors and id reads, and eight properties list the id plus
 * numbers 2 to 8. Its static block reads AttachmentEntityInfo.attachmentCursorFactory before
 * building the binding, which ties the two classes' initialization together.
 */
package org.melverex.smsgateway.data.model;

import dd.c_2;
import dd.j_2;

import id.b;

public final class ReceivedMessageEntityInfo implements c_2  {

    public final static EntityCursorFactory receivedMessageCursorFactory =
            new EntityCursorFactory(8);

    public final static EntityCursorFactory receivedMessageIdGetter =
            new EntityCursorFactory(9);

    public final static ReceivedMessageEntityInfo receivedMessageEntityInfo =
            new ReceivedMessageEntityInfo();

    // -- PROPERTY INFO --
    private final static j_2 __id = new j_2();

    private final static j_2 mobileNumber = new j_2(2, "mobileNumber");

    private final static j_2 content = new j_2(3, "content");

    private final static j_2 simSlot = new j_2(4, "simSlot");

    /**
     * The only converter-backed property here, using MessageTypeConverter as Message does.
     */
    private final static j_2 type = new j_2(5, "type",
            false, "type", MessageTypeConverter.class, MessageType.class);

    private final static j_2 messageId = new j_2(6, "messageId");

    private final static j_2 sentAt = new j_2(7, "sentAt");

    private final static j_2 receivedAt = new j_2(8, "receivedAt");

    /**
     * Each entry after the id sits one index below its number, so receivedAt, numbered 8, is at
     * index 7.
     */
    public static final j_2[] properties = new j_2[] {
            __id, mobileNumber, content, simSlot, type, messageId, sentAt, receivedAt
    };


    // -- BINDINGS --
    public static final b binding;

    static {
        // Reading this field initializes AttachmentEntityInfo.
        EntityCursorFactory attachmentFactory = AttachmentEntityInfo.attachmentCursorFactory;
        // Unlike AttachmentEntityInfo's binding, this one gets no property object, only two
        // SerializableTag instances after the entity info.
        binding = new b(receivedMessageEntityInfo, new SerializableTag(), new SerializableTag());
    }

    @Override
    public j_2[] u() {
        return properties;
    }

    @Override
    public EntityCursorFactory g() {
        return receivedMessageCursorFactory;
    }

    @Override
    public EntityCursorFactory i() {
        return receivedMessageIdGetter;
    }

    @Override
    public String p() {
        return "ReceivedMessage";
    }

    @Override
    public String c() {
        return "ReceivedMessage";
    }

    @Override
    public Class v() {
        return ReceivedMessage.class;
    }

    @Override
    public int q() {
        return 5;
    }
}

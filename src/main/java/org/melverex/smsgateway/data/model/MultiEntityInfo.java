/*
 * Describes four entities, Call, Campaign, Message and UssdPull, from one class: each instance
 * holds a kind from 0 to 3 and every interface method switches on it to return that entity's
 * cursor factory, id reader, names, class, number and property array. The arrays and the public
 * property fields are filled only by the static block at the end, which runs after the four
 * instances and factories are created; this works because the methods read the arrays when called,
 * not when an instance is built.
 */
package org.melverex.smsgateway.data.model;

import dd.c_2;
import dd.j_2;

import java.util.List;

public final class MultiEntityInfo implements c_2 {

    /**
     * Factories come in pairs, an even kind for cursors and the next odd kind for id reads: 2 and
     * 3 for Call, 4 and 5 for Campaign, 6 and 7 for Message.
     */
    public static final EntityCursorFactory callCursorFactory = new EntityCursorFactory(2);

    public static final EntityCursorFactory callIdGetter = new EntityCursorFactory(3);

    /**
     * Instance kinds are 0 Call, 1 Campaign, 2 Message and 3 UssdPull, the order every switch
     * below follows.
     */
    public static final MultiEntityInfo callEntityInfo = new MultiEntityInfo(0);

    public static final j_2[] callProperties;

    public static final EntityCursorFactory campaignCursorFactory = new EntityCursorFactory(4);

    public static final EntityCursorFactory campaignIdGetter = new EntityCursorFactory(5);

    public static final MultiEntityInfo campaignEntityInfo = new MultiEntityInfo(1);

    /**
     * Five property objects, three for Campaign and the status of Message and UssdPull, are kept
     * as public fields as well as in their arrays; the rest live only in the arrays.
     */
    public static final j_2 campaignPrioritize;

    public static final j_2 campaignUpdatedAt;

    public static final j_2 campaignStatus;

    public static final j_2[] campaignProperties;

    public static final EntityCursorFactory messageCursorFactory = new EntityCursorFactory(6);

    public static final EntityCursorFactory messageIdGetter = new EntityCursorFactory(7);

    public static final MultiEntityInfo messageEntityInfo = new MultiEntityInfo(2);

    public static final j_2 messageStatus;

    public static final j_2[] messageProperties;

    /**
     * UssdPull uses kinds 10 and 11, which EntityCursorFactory has no case for; both reach its
     * default branches, which build a UssdPullCursor and read a UssdPull id.
     */
    public static final EntityCursorFactory ussdCursorFactory = new EntityCursorFactory(10);

    public static final EntityCursorFactory ussdIdGetter = new EntityCursorFactory(11);

    public static final MultiEntityInfo ussdPullEntityInfo = new MultiEntityInfo(3);

    public static final j_2 ussdPullStatus;

    public static final j_2[] ussdPullProperties;

    public final int kind;

    public MultiEntityInfo(int kind) {
        this.kind = kind;
    }

    @Override
    public EntityCursorFactory g() {
        // Each switch here treats any kind other than 0, 1 or 2 as UssdPull, so a stray kind
        // quietly behaves as UssdPull.
        switch (kind) {
            case 0  :
                return callCursorFactory;
            case 1  :
                return campaignCursorFactory;
            case 2  :
                return messageCursorFactory;
            default :
                return ussdCursorFactory;
        }
    }

    @Override
    public EntityCursorFactory i() {
        switch (kind) {
            case 0:
                return callIdGetter;
            case 1:
                return campaignIdGetter;
            case 2:
                return messageIdGetter;
            default:
                return ussdIdGetter;
        }
    }

    @Override
    public String p() {
        switch (kind) {
            case 0:
                return "Call";
            case 1:
                return "Campaign";
            case 2:
                return "Message";
            default:
                return "UssdPull";
        }
    }

    /**
     * Returns the same string as p for every kind.
     */
    @Override
    public String c() {
        switch (kind) {
            case 0:
                return "Call";
            case 1:
                return "Campaign";
            case 2:
                return "Message";
            default:
                return "UssdPull";
        }
    }

    @Override
    public Class v() {
        switch (kind) {
            case 0:
                return Call.class;
            case 1:
                return Campaign.class;
            case 2:
                return Message.class;
            default:
                return UssdPull.class;
        }
    }

    @Override
    public int q() {
        // The values are 2, 3, 4 and 6; AttachmentEntityInfo uses 1 and ReceivedMessageEntityInfo
        // uses 5, so across these classes each entity has a distinct number.
        switch (kind) {
            case 0:
                return 2;
            case 1:
                return 3;
            case 2:
                return 4;
            default:
                return 6;
        }
    }

    @Override
    public j_2[] u() {
        switch (kind) {
            case 0:
                return callProperties;
            case 1:
                return campaignProperties;
            case 2:
                return messageProperties;
            default:
                return ussdPullProperties;
        }
    }

    static {
        // Struct Call
        callProperties = new j_2[6];
        // Index 0 is built with the no-argument constructor, as in every array here; each later
        // entry sits one index below its number, so duration, numbered 6, is at index 5.
        callProperties[0] = new j_2();
        callProperties[1] = new j_2(2, "number");
        callProperties[2] = new j_2(3, "type");
        callProperties[3] = new j_2(4, "simSlot");
        callProperties[4] = new j_2(5, "startedAt");
        callProperties[5] = new j_2(6, "duration");

        // Struct Campaign
        j_2 __id4 = new j_2();

        j_2 name = new j_2(2, "name");

        campaignPrioritize = new j_2(3, "prioritize");

        j_2 delay = new j_2(4, "delay");

        j_2 activeHours = new j_2(5, "activeHours");

        j_2 timezone = new j_2(6, "timezone");

        // Converter-backed properties use the six-argument form with a false flag, naming the
        // converter class and the Java type it yields; daysOfWeek comes back as a List.
        j_2 daysOfWeek = new j_2(7, "daysOfWeek",
                false, "daysOfWeek", DaysOfWeekConverter.class,
                List.class);

        j_2 type = new j_2(8, "type",
                false, "type", CampaignTypeConverter.class, CampaignType.class);

        campaignUpdatedAt = new j_2(9, "updatedAt");

        j_2 resumeAt = new j_2(10, "resumeAt");

        campaignStatus = new j_2(11, "status",
                false, "status", CampaignStatusConverter.class,
                CampaignStatus.class);

        // The length must match the entries assigned below, the id plus numbers 2 to 11; an index
        // past the end would throw during class initialization and leave the whole class unusable.
        campaignProperties = new j_2[11];
        campaignProperties[0] = __id4;
        campaignProperties[1] = name;
        campaignProperties[2] = campaignPrioritize;
        campaignProperties[3] = delay;
        campaignProperties[4] = activeHours;
        campaignProperties[5] = timezone;
        campaignProperties[6] = daysOfWeek;
        campaignProperties[7] = type;
        campaignProperties[8] = campaignUpdatedAt;
        campaignProperties[9] = resumeAt;
        campaignProperties[10] = campaignStatus;

        // Struct Message
        j_2 openId = new j_2();

        j_2 mobileNumber = new j_2(2, "mobileNumber");

        // Message's type and status, like Campaign's, pass through converters, here
        // MessageTypeConverter and MessageStatusConverter.
        j_2 type2 = new j_2(3, "type",
                false, "type", MessageTypeConverter.class, MessageType.class);

        j_2 simSlot2 = new j_2(4, "simSlot");

        j_2 deliveredAt2 = new j_2(5, "deliveredAt");

        j_2 resultCode = new j_2(6, "resultCode");

        j_2 errorCode = new j_2(7, "errorCode");

        j_2 requiresDeliveryReport = new j_2(8, "requiresDeliveryReport");

        messageStatus = new j_2(9, "status",
                false, "status", MessageStatusConverter.class,
                MessageStatus.class);

        j_2 totalParts = new j_2(10, "totalParts");

        j_2 sentParts = new j_2(11, "sentParts");

        j_2 deliveredParts = new j_2(12, "deliveredParts");

        // Twelve slots for the id plus numbers 2 to 12, so deliveredParts, numbered 12, lands at
        // index 11.
        messageProperties = new j_2[12];
        messageProperties[0] = openId;
        messageProperties[1] = mobileNumber;
        messageProperties[2] = type2;
        messageProperties[3] = simSlot2;
        messageProperties[4] = deliveredAt2;
        messageProperties[5] = resultCode;
        messageProperties[6] = errorCode;
        messageProperties[7] = requiresDeliveryReport;
        messageProperties[8] = messageStatus;
        messageProperties[9] = totalParts;
        messageProperties[10] = sentParts;
        messageProperties[11] = deliveredParts;

        // Struct UssdPull
        j_2 __id32 = new j_2();

        j_2 code = new j_2(2, "code");

        j_2 response = new j_2(3, "response");

        j_2 simSlot3 = new j_2(4, "simSlot");

        j_2 receivedAt = new j_2(5, "receivedAt");

        j_2 sentAt2 = new j_2(6, "sentAt");

        // Stored through UssdPullStatusConverter, which keeps the enum's ordinal as an Integer.
        ussdPullStatus = new j_2(7, "status",
                false, "status", UssdPullStatusConverter.class,
                UssdPullStatus.class);

        // Seven slots for the id plus numbers 2 to 7.
        ussdPullProperties = new j_2[7];
        ussdPullProperties[0] = __id32;
        ussdPullProperties[1] = code;
        ussdPullProperties[2] = response;
        ussdPullProperties[3] = simSlot3;
        ussdPullProperties[4] = receivedAt;
        ussdPullProperties[5] = sentAt2;
        ussdPullProperties[6] = ussdPullStatus;
    }
}

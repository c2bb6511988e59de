/*
 * Writes Campaign objects through ObjectBox's native cursor in two native calls. collect400000
 * first takes the four strings with id 0. collect313311 then takes the entity id with the
 * converted day list, both dates as epoch milliseconds, the converted type and status, and
 * prioritize as 1 or 0. The id it returns is set on the entity. b() reads the id.
 */
package org.melverex.smsgateway.data.model;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;

import java.util.Date;
import java.util.List;

public final class CampaignCursor extends Cursor<Campaign> {
    public static final EntityCursorFactory idProperty = MultiEntityInfo.campaignIdGetter;
    public static final int nameId;
    public static final int prioritizeId;
    public static final int delayId;
    public static final int activeHoursId;
    public static final int timezoneId;
    public static final int daysOfWeekId;
    public static final int typeId;
    public static final int updatedAtId;
    public static final int resumeAtId;
    public static final int statusId;
    /**
     * One instance of each converter per cursor, reused on every put.
     */
    public final CampaignStatusConverter campaignStatusConverter = new CampaignStatusConverter();
    public final CampaignTypeConverter campaignTypeConverter = new CampaignTypeConverter();
    public final DaysOfWeekConverter daysOfWeekConverter = new DaysOfWeekConverter();

    public CampaignCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MultiEntityInfo.campaignEntityInfo, boxStore);
    }

    @Override
    public final long b(Object obj) {
        Campaign entity = (Campaign) obj;
        idProperty.getClass();
        return entity.getId();
    }

    @Override
    public final long d(Object obj) {
        Campaign entity = (Campaign) obj;
        String name = entity.getName();
        // A null string is sent with property id 0 instead of its own id; the other nullable
        // values below follow the same pattern.
        int nameOffset = name != null ? nameId : 0;
        String delay = entity.getDelay();
        int delayOffset = delay != null ? delayId : 0;
        String activeHours = entity.getActiveHours();
        int activeHoursOffset = activeHours != null ? activeHoursId : 0;
        Cursor.collect400000(this.s, 0L, 1, nameOffset, name, delayOffset, delay, activeHoursOffset, activeHours, entity.getTimezone() != null ? timezoneId : 0, entity.getTimezone());
        List daysOfWeek = entity.getDaysOfWeek();
        int daysOfWeekOffset = daysOfWeek != null ? daysOfWeekId : 0;
        Date updatedAt = entity.getUpdatedAt();
        int updatedAtOffset = updatedAt != null ? updatedAtId : 0;
        Date resumeAt = entity.getResumeAt();
        int resumeAtOffset = resumeAt != null ? resumeAtId : 0;
        CampaignType type = entity.getType();
        int typeOffset = type != null ? typeId : 0;
        CampaignStatus status = entity.getStatus();
        int statusOffset = status != null ? statusId : 0;
        // A converter runs only when its value is non-null, so a null day list or enum goes in as
        // id 0 with a null or 0 value. A null resumeAt gives resumeAtOffset 0 and value 0.
        // prioritize always uses prioritizeId, so false is written as 0 rather than skipped.
        long newId = Cursor.collect313311(this.s, entity.getId(), 2, daysOfWeekOffset, daysOfWeekOffset != 0 ? this.daysOfWeekConverter.convertToDatabaseValue(daysOfWeek) : null, 0, null, 0, null, 0, null, updatedAtOffset, updatedAtOffset != 0 ? updatedAt.getTime() : 0, resumeAtOffset, resumeAtOffset != 0 ? resumeAt.getTime() : 0, typeOffset, typeOffset != 0 ? this.campaignTypeConverter.convertToDatabaseValue(type).intValue() : 0, statusOffset, statusOffset != 0 ? this.campaignStatusConverter.convertToDatabaseValue(status).intValue() : 0, prioritizeId, entity.isPrioritize() ? 1 : 0, 0, 0, 0, 0.0f, 0, 0.0);
        entity.setId(newId);
        return newId;
    }

    static {
        // Property ids 2 to 11 follow Campaign's field order, from name to status.
        EntityCursorFactory unused2 = MultiEntityInfo.messageCursorFactory;
        nameId = 2;
        EntityCursorFactory unused3 = MultiEntityInfo.messageCursorFactory;
        prioritizeId = 3;
        EntityCursorFactory unused4 = MultiEntityInfo.messageCursorFactory;
        delayId = 4;
        EntityCursorFactory unused5 = MultiEntityInfo.messageCursorFactory;
        activeHoursId = 5;
        EntityCursorFactory unused6 = MultiEntityInfo.messageCursorFactory;
        timezoneId = 6;
        EntityCursorFactory unused7 = MultiEntityInfo.messageCursorFactory;
        daysOfWeekId = 7;
        EntityCursorFactory unused8 = MultiEntityInfo.messageCursorFactory;
        typeId = 8;
        EntityCursorFactory unused9 = MultiEntityInfo.messageCursorFactory;
        updatedAtId = 9;
        EntityCursorFactory unused10 = MultiEntityInfo.messageCursorFactory;
        resumeAtId = 10;
        EntityCursorFactory unused11 = MultiEntityInfo.messageCursorFactory;
        statusId = 11;
    }
}

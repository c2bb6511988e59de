/*
 * ObjectBox and Gson model of a sending campaign with schedule rules: a delay, an active-hours
 * window written as start-end, a timezone id and the Calendar days of the week it may run on.
 * isActiveNow tests whether the current moment in that zone falls on a listed day and inside the
 * window. computeNextRun gives the next listed day's window start that is not earlier than now.
 * Config fields are only read from JSON, while id, resumeAt and status go both ways; resumeAt and
 * status can also change later. CampaignCursor writes the entity, using converters for the day
 * list and both enums.
 */
package org.melverex.smsgateway.data.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ge.l_2;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.time.LocalTime;
import java.time.ZoneId;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import ld.m_2;
import ld.r_2;

import util.HashHelpers;

@Entity
public final class Campaign {
    public static final int $stable = 8;

    /**
     * assignable = true makes ObjectBox keep the id given here instead of assigning one, so ids
     * from JSON are stored as they are; CampaignCursor still writes back the id the store returns.
     */
    @Expose
    @Id(assignable = true)
    private long id;

    @Expose(serialize = false)
    @SerializedName("name")
    private final String name;

    @Expose(serialize = false)
    @SerializedName("prioritize")
    private final boolean prioritize;

    @Expose(serialize = false)
    @SerializedName("delay")
    private final String delay;

    @Expose(serialize = false)
    @SerializedName("active_hours")
    private final String activeHours;

    @Expose(serialize = false)
    @SerializedName("timezone")
    private final String timezone;

    /**
     * DaysOfWeekConverter stores this list as a String. Values are compared with
     * Calendar.DAY_OF_WEEK, so 1 is Sunday and 7 is Saturday.
     */
    @Expose(serialize = false)
    @SerializedName("days_of_week")
    @Convert(converter = DaysOfWeekConverter.class, dbType = String.class)
    private final List<Integer> daysOfWeek;

    /**
     * CampaignTypeConverter stores this as an Integer; status below uses CampaignStatusConverter
     * in the same way.
     */
    @Expose(serialize = false)
    @SerializedName("type")
    @Convert(converter = CampaignTypeConverter.class, dbType = Integer.class)
    private final CampaignType type;

    @Expose(serialize = false)
    @SerializedName("updated_at")
    private final Date updatedAt;

    @Expose
    @SerializedName("resume_at")
    private Date resumeAt;

    @Expose
    @SerializedName("status")
    @Convert(converter = CampaignStatusConverter.class, dbType = Integer.class)
    private CampaignStatus status;

    /**
     * Only name and resumeAt may be null; every other reference argument is checked and rejected
     * when null.
     */
    public Campaign(long id, String name, boolean prioritize, String delay, String activeHours, String timezone, List<Integer> daysOfWeek, CampaignType type, Date updatedAt, Date resumeAt, CampaignStatus status) {
        Intrinsics.checkNotNullParameter(delay, "delay");
        Intrinsics.checkNotNullParameter(activeHours, "activeHours");
        Intrinsics.checkNotNullParameter(timezone, "timezone");
        Intrinsics.checkNotNullParameter(daysOfWeek, "daysOfWeek");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(updatedAt, "updatedAt");
        Intrinsics.checkNotNullParameter(status, "status");
        this.id = id;
        this.name = name;
        this.prioritize = prioritize;
        this.delay = delay;
        this.activeHours = activeHours;
        this.timezone = timezone;
        this.daysOfWeek = daysOfWeek;
        this.type = type;
        this.updatedAt = updatedAt;
        this.resumeAt = resumeAt;
        this.status = status;
    }

    public Campaign(long id, String name, boolean prioritize, String delay, String activeHours, String timezone, List daysOfWeek, CampaignType type, Date updatedAt, Date resumeAt, CampaignStatus status, int mask, DefaultConstructorMarker marker) {
        // Mask bits 1, 2, 0x200 and 0x400 reset id to 0, name to null, resumeAt to null and status
        // to Queued. For example, mask 0x601 keeps name but applies the other three. All other
        // bits are ignored.
        this((mask & 1) != 0 ? 0L : id, (mask & 2) != 0 ? null : name, prioritize, delay, activeHours, timezone, daysOfWeek, type, updatedAt, (mask & 0x200) != 0 ? null : resumeAt, (mask & 0x400) != 0 ? CampaignStatus.Queued : status);
    }

    public final String getActiveHours() {
        return this.activeHours;
    }

    public final List<Integer> getDaysOfWeek() {
        return this.daysOfWeek;
    }

    public final String getDelay() {
        return this.delay;
    }

    public final long getId() {
        return this.id;
    }

    public final String getName() {
        return this.name;
    }

    public final boolean isPrioritize() {
        return this.prioritize;
    }

    public final Date getResumeAt() {
        return this.resumeAt;
    }

    public final CampaignStatus getStatus() {
        return this.status;
    }

    @Override
    public final int hashCode() {
        // Folds all eleven fields in declaration order, multiplying by 31 between steps. A null
        // name or resumeAt adds 0, and prioritize adds 1231 or 1237 as Boolean.hashCode does. The
        // three strings go through HashHelpers.mixHash.
        return this.status.hashCode() + (((this.resumeAt != null ? this.resumeAt.hashCode() : 0) + ((this.updatedAt.hashCode() + ((this.type.hashCode() + ((this.daysOfWeek.hashCode() + HashHelpers.mixHash(HashHelpers.mixHash(HashHelpers.mixHash(((((Long.hashCode(this.id) * 31) + (this.name == null ? 0 : this.name.hashCode())) * 31) + (this.prioritize ? 1231 : 1237)) * 31, 31, this.delay), 31, this.activeHours), 31, this.timezone)) * 31)) * 31)) * 31)) * 31);
    }

    public final String getTimezone() {
        return this.timezone;
    }

    public final CampaignType getType() {
        return this.type;
    }

    public final Date getUpdatedAt() {
        return this.updatedAt;
    }

    public final boolean isActiveNow() {
        boolean outsideRange;
        // Reads today's day of the week in the campaign's zone. TimeZone.getTimeZone falls back to
        // GMT for an unknown id, whereas ZoneId.of below throws for one.
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone(this.timezone));
        int dayOfWeek = now.get(Calendar.DAY_OF_WEEK);
        // An unlisted day returns false without parsing activeHours. After midnight in an
        // overnight window, the new day is the one checked, so it must be listed too.
        if (this.daysOfWeek.contains(dayOfWeek)) {
            // Split the active hours on "-" and drop trailing empty parts
            Matcher matcher = Pattern.compile("-").matcher(this.activeHours);
            List parts;
            if (!matcher.find()) {
                parts = ae.a_2.K(this.activeHours.toString());
            } else {
                // Collects the text between matches and then the tail. "09:00-17:30" gives [09:00,
                // 17:30], and "09:00-17:30-" gives [09:00, 17:30, ""] before the trailing empty
                // part is dropped.
                ArrayList pieces = new ArrayList<>(10);
                int position = 0;
                do {
                    pieces.add(this.activeHours.subSequence(position, matcher.start()).toString());
                    position = matcher.end();
                } while (matcher.find());
                pieces.add(this.activeHours.subSequence(position, this.activeHours.length()).toString());
                parts = pieces;
            }
            Collection trimmed;
            dropTrailing: {
                if (!parts.isEmpty()) {
                    ListIterator iterator = parts.listIterator(parts.size());
                    while (iterator.hasPrevious()) {
                        if (((String) iterator.previous()).length() != 0) {
                            // After previous(), nextIndex() is the index of the last non-empty
                            // part, so adding 1 gives the number of leading parts to keep.
                            trimmed = m_2.A0(iterator.nextIndex() + 1, parts);
                            break dropTrailing;
                        }
                    }
                }
                trimmed = r_2.r;
            }
            // times[0] is the start and times[1] the end. Fewer than two parts throws
            // ArrayIndexOutOfBoundsException. Text that LocalTime.parse rejects, such as 9:00
            // without a leading zero, throws DateTimeParseException.
            String[] times = (String[]) trimmed.toArray(new String[0]);
            ZoneId zoneId = ZoneId.of(this.timezone);
            LocalTime start = LocalTime.parse(times[0]).withSecond(0);
            // Seconds are pinned so that the end minute counts in full: 09:00-17:30 becomes
            // 09:00:00 to 17:30:59.
            LocalTime end = LocalTime.parse(times[1]).withSecond(59);
            LocalTime currentTime = LocalTime.now(zoneId);
            // For a same-day window the campaign is active strictly between start and end, so
            // exactly 09:00:00 is outside and 12:00 is inside. When end is not after start, as in
            // 22:00-06:00 (22:00:00 to 06:00:59), a time is outside only if both tests hold: 23:00
            // and 03:00 are inside, 12:00 is outside.
            outsideRange = end.isAfter(start) ? !currentTime.isAfter(start) || !currentTime.isBefore(end) : !currentTime.isAfter(start) && !currentTime.isBefore(end);
        } else {
            outsideRange = true;
        }
        return !outsideRange;
    }

    public final Date computeNextRun() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone(this.timezone));
        Date now = calendar.getTime();
        // Split the active hours on "-" and drop trailing empty parts
        Matcher matcher = Pattern.compile("-").matcher(this.activeHours);
        List parts;
        if (!matcher.find()) {
            parts = ae.a_2.K(this.activeHours.toString());
        } else {
            ArrayList pieces = new ArrayList<>(10);
            int position = 0;
            do {
                pieces.add(this.activeHours.subSequence(position, matcher.start()).toString());
                position = matcher.end();
            } while (matcher.find());
            pieces.add(this.activeHours.subSequence(position, this.activeHours.length()).toString());
            parts = pieces;
        }
        Collection trimmed;
        dropTrailing: {
            if (!parts.isEmpty()) {
                ListIterator iterator = parts.listIterator(parts.size());
                while (iterator.hasPrevious()) {
                    if (((String) iterator.previous()).length() != 0) {
                        trimmed = m_2.A0(iterator.nextIndex() + 1, parts);
                        break dropTrailing;
                    }
                }
            }
            trimmed = r_2.r;
        }
        String[] times = (String[]) trimmed.toArray(new String[0]);
        // Only the window's start is used, and timeParts is built from times[0] and ":". With
        // exactly two parts, hour and minute are set by Integer.parseInt, which throws on
        // non-digits, and seconds are zeroed while MILLISECOND keeps its current value. With any
        // other count, the calendar keeps the current time.
        List timeParts = l_2.u0(times[0], new String[]{":"});

        if (timeParts.size() == 2) {
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt((String) timeParts.get(0)));
            calendar.set(Calendar.MINUTE, Integer.parseInt((String) timeParts.get(1)));
            calendar.set(Calendar.SECOND, 0);
        }

        // The date moves forward a day at a time while today is unlisted or today's start has
        // passed. With days [2, 4], start 09:00 and now Monday 10:00, Monday 09:00 has passed,
        // Tuesday (3) is skipped, and Wednesday 09:00 is returned; at Monday 08:00, Monday 09:00
        // is returned. daysOfWeek needs at least one value from 1 to 7, or the loop never ends.
        if (!this.daysOfWeek.contains(calendar.get(Calendar.DAY_OF_WEEK))
                || calendar.getTime().before(now)) {
            do {
                calendar.add(Calendar.DAY_OF_WEEK, 1);
            } while (!this.daysOfWeek.contains(calendar.get(Calendar.DAY_OF_WEEK)));
        }

        Date nextRun = calendar.getTime();
        Intrinsics.checkNotNullExpressionValue(nextRun, "getTime(...)");
        return nextRun;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setResumeAt(Date resumeAt) {
        this.resumeAt = resumeAt;
    }

    public final void setStatus(CampaignStatus status) {
        Intrinsics.checkNotNullParameter(status, "<set-?>");
        this.status = status;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Campaign)) {
            return false;
        }
        Campaign other = (Campaign) o;
        return this.id == other.id
                && Intrinsics.areEqual(this.name, other.name)
                && this.prioritize == other.prioritize
                && Intrinsics.areEqual(this.delay, other.delay)
                && Intrinsics.areEqual(this.activeHours, other.activeHours)
                && Intrinsics.areEqual(this.timezone, other.timezone)
                && Intrinsics.areEqual(this.daysOfWeek, other.daysOfWeek)
                && this.type == other.type
                && Intrinsics.areEqual(this.updatedAt, other.updatedAt)
                && Intrinsics.areEqual(this.resumeAt, other.resumeAt)
                && this.status == other.status;
    }

    @Override
    public final String toString() {
        long id = this.id;
        String name = this.name;
        boolean prioritize = this.prioritize;
        String delay = this.delay;
        String activeHours = this.activeHours;
        String timezone = this.timezone;
        List daysOfWeek = this.daysOfWeek;
        CampaignType type = this.type;
        Date updatedAt = this.updatedAt;
        Date resumeAt = this.resumeAt;
        CampaignStatus status = this.status;
        return "Campaign(id=" + id + ", name=" + name + ", prioritize=" + prioritize + ", delay=" + delay + ", activeHours=" + activeHours + ", timezone=" + timezone + ", daysOfWeek=" + daysOfWeek + ", type=" + type + ", updatedAt=" + updatedAt + ", resumeAt=" + resumeAt + ", status=" + status + ")";
    }
}

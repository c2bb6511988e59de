/*
 * Robolectric tests of the ObjectBox store taken from the application's component, checking that
 * entities survive a put and get together with their converters. Enums are stored by ordinal,
 * which is why the queries compare against ordinal() values. Day lists and dates also round-trip.
 * Server JSON is read and written by a Gson that handles only @Expose fields. Attachments reach a
 * ReceivedMessage through a backlink. Campaign.isActiveNow must honour both the listed weekdays
 * and the hour window.
 */
package org.melverex.smsgateway.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.di.AppComponent;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.melverex.smsgateway.data.model.Attachment;
import org.melverex.smsgateway.data.model.Campaign;
import org.melverex.smsgateway.data.model.CampaignStatus;
import org.melverex.smsgateway.data.model.CampaignType;
import org.melverex.smsgateway.data.model.Campaign_;
import org.melverex.smsgateway.data.model.Message;
import org.melverex.smsgateway.data.model.MessageStatus;
import org.melverex.smsgateway.data.model.MessageType;
import org.melverex.smsgateway.data.model.Message_;
import org.melverex.smsgateway.data.model.ReceivedMessage;
import org.melverex.smsgateway.data.model.UssdPull;
import org.melverex.smsgateway.data.model.UssdPullStatus;
import org.melverex.smsgateway.MyApplication;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class EntityStoreTest {
    private final Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    private final BoxStore store = ((AppComponent) ((MyApplication) RuntimeEnvironment.getApplication()).provide()).boxStore;

    @Test
    public void entitiesFromTheServerRoundTripThroughTheStoreWithTheirConverters() {
        // Server-shaped JSON: snake_case keys, enum names for type and status, and an ISO date
        // string, all parsed into a Campaign that is then stored as is.
        Campaign ussd = gson.fromJson("{\"id\":42,\"name\":\"pull\",\"prioritize\":false,\"delay\":\"1-2\","
                + "\"active_hours\":\"09:00-17:00\",\"timezone\":\"UTC\",\"days_of_week\":[2,3],\"type\":\"USSDPull\","
                + "\"updated_at\":\"2024-05-01T10:00:00Z\",\"status\":\"Queued\"}", Campaign.class);
        Campaign prioritized = campaign(7, true, CampaignStatus.Queued);
        Box<Campaign> campaigns = store.boxFor(Campaign.class);
        // Three campaigns: 42 is queued and not prioritized, 7 is queued and prioritized, 8 is
        // prioritized but Failed. The checks rely on the given ids being kept as keys.
        campaigns.put(Arrays.asList(ussd, prioritized, campaign(8, true, CampaignStatus.Failed)));

        assertEquals(ussd, campaigns.get(42));
        assertEquals(CampaignType.USSDPull, campaigns.get(42).getType());
        assertEquals(Arrays.asList(2, 3), campaigns.get(42).getDaysOfWeek());
        // CampaignSender's query: queued only, prioritized first, then by id
        List<Campaign> queued = campaigns.query(Campaign_.status.equal(CampaignStatus.Queued.ordinal()))
                .order(Campaign_.prioritize, QueryBuilder.DESCENDING).order(Campaign_.id).build().find();
        // Trace: the status filter drops 8 (Failed), prioritize descending puts 7 (true) ahead of
        // 42 (false), and id only breaks ties, giving [7, 42].
        assertEquals(Arrays.asList(7L, 42L), Arrays.asList(queued.get(0).getId(), queued.get(1).getId()));

        Box<Message> messages = store.boxFor(Message.class);
        messages.put(new Message(5, "+1555", "hello", null, MessageType.MMS, 1, null, -1, 0, true, true,
                MessageStatus.Sent, 2, 2, 0));
        // Message 5 is Sent and message 6 still Queued, so the notEqual query below returns only
        // the MMS.
        messages.put(new Message(6, "+1555", "queued", null, MessageType.SMS, 0, null, null, null, false, false,
                MessageStatus.Queued, 1, 0, 0));
        List<Message> reported = messages.query().notEqual(Message_.status, MessageStatus.Queued.ordinal()).build().find();
        assertEquals(1, reported.size());
        Message stored = reported.get(0);
        assertEquals(MessageType.MMS, stored.getType());
        assertEquals(2, stored.getSentParts());
        assertNull(stored.getContent()); // left out of the store
        // This pins both the key names and their order, so adding, renaming or reordering an
        // @Expose field in Message breaks it; sent parts and the number are not in the JSON.
        assertEquals("{\"id\":5,\"result_code\":-1,\"error_code\":0,\"status\":\"Sent\"}", gson.toJson(stored));

        // The Date(1000) checks that the date converter keeps millisecond values.
        UssdPull pull = new UssdPull(9, "*100#", null, 1, null, new Date(1000), UssdPullStatus.Completed);
        store.boxFor(UssdPull.class).put(pull);
        assertEquals(pull, store.boxFor(UssdPull.class).get(9));
    }

    @Test
    public void receivedMessageKeepsItsAttachmentsThroughTheBacklink() {
        // Id 0 lets the box assign one. The two new attachments, also id 0, are stored by the same
        // put, which returns the parent's id.
        ReceivedMessage mms = new ReceivedMessage(0, "+1555", "hi", 0, MessageType.MMS, 77L, null, new Date(3000));
        mms.attachments.addAll(Arrays.asList(new Attachment(0, "image/png", 1, "a.png"),
                new Attachment(0, "audio/amr", 2, "b.amr")));
        Box<ReceivedMessage> received = store.boxFor(ReceivedMessage.class);
        long id = received.put(mms);

        ReceivedMessage stored = received.query().build().find().get(0);
        assertEquals(mms, stored);
        assertEquals("a.png", stored.attachments.get(0).getFileName());
        // The backlink filled each attachment's receivedMessage target with the parent's id.
        assertEquals(id, stored.attachments.get(1).receivedMessage.getTarget().getId());

        store.boxFor(Attachment.class).remove(stored.attachments.get(0));
        // The message is read again through get(id) because the earlier object still holds both
        // attachments in memory.
        assertEquals(Arrays.asList("b.amr"), Arrays.asList(received.get(id).attachments.get(0).getFileName()));
        assertEquals(1, received.get(id).attachments.size());
    }

    @Test
    public void aCampaignIsActiveOnlyOnItsDaysWithinItsHours() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), taken in UTC to match the campaign's
        // timezone.
        int today = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.DAY_OF_WEEK);
        LocalTime now = LocalTime.now(ZoneOffset.UTC);
        // %tR gives 24-hour HH:MM, so at 10:30 UTC the window is "08:30-12:30".
        String aroundNow = String.format("%tR-%tR", now.minusHours(2), now.plusHours(2));
        assertTrue(new Campaign(1, null, false, "0", aroundNow, "UTC", Arrays.asList(today), CampaignType.SMS,
                new Date(), null, CampaignStatus.Queued).isActiveNow());
        // today % 7 + 1 is the next day, for example 7 becomes 1 and 3 becomes 4, so only the
        // weekday differs from the first case.
        assertFalse(new Campaign(1, null, false, "0", aroundNow, "UTC", Arrays.asList(today % 7 + 1),
                CampaignType.SMS, new Date(), null, CampaignStatus.Queued).isActiveNow());
    }

    /**
     * Builds a campaign open every weekday from 00:00 to 23:59 UTC, so only its id, priority and
     * status vary between calls.
     */
    private static Campaign campaign(long id, boolean prioritize, CampaignStatus status) {
        return new Campaign(id, "c" + id, prioritize, "0", "00:00-23:59", "UTC", Arrays.asList(1, 2, 3, 4, 5, 6, 7),
                CampaignType.SMS, new Date(1000), null, status);
    }
}

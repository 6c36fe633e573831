/*
 * Tests the help page that opens from the dashboard's drawer. It covers sending a ticket with a
 * chosen subject and message, the checks that refuse a send without either, the button to earlier
 * tickets, and the chat of a listed ticket. Before each test, alice's dashboard is started over a
 * fresh api and drawer entry 9 is opened, and every test signs out afterwards. The assertions read
 * the api's store to see what the page sent.
 */
package com.pelnetec.mbhitech.bullrummy.Fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.pelnetec.mbhitech.bullrummy.HelpAndSupportActivity;
import com.pelnetec.mbhitech.bullrummy.HelpSupportDetailsActivity;
import com.pelnetec.mbhitech.bullrummy.NewDashboardActivity;
import com.pelnetec.mbhitech.bullrummy.R;
import com.pelnetec.mbhitech.bullrummy.TestApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.ApiStandIn;

@RunWith(RobolectricTestRunner.class)
public class HelpFragmentTest {

    private ApiStandIn api;
    private NewDashboardActivity dashboard;

    @Before
    public void openFromTheDrawer() throws Exception {
        api = TestApp.api();
        dashboard = TestApp.dashboard(api, "alice").get();
        TestApp.drawer(dashboard, 9, -1);
    }

    @After
    public void quit() {
        TestApp.signOut();
    }

    @Test
    public void keepsANewTicketListsItAndOpensAListedConversation() throws Exception {
        ((Spinner) dashboard.findViewById(R.id.spinner_subject)).setSelection(2);
        ((EditText) dashboard.findViewById(R.id.etxt_help_support_msg)).setText("My withdrawal is late");
        // Spinner selection 2 is the subject stored as Withdrawal in the ticket checked below.
        dashboard.findViewById(R.id.btn_send_help_support).performClick();

        // The send answers later, so the test waits for this dialog before reading the store.
        String done = "Your Request has been submitted successfully , we will get back to you shortly.";
        TestApp.waitFor("the answer", () -> TestApp.dialog().equals(done + " | OK"));
        // Index 1 is used because the store already holds one ticket, so the new one is appended
        // second.
        JSONObject ticket = api.store().getJSONArray("tickets").getJSONObject(1);
        assertEquals("1 alice Withdrawal My withdrawal is late Open", ticket.getString("user_id") + " " + ticket.getString("name") + " "
                + ticket.getString("subject") + " " + ticket.getString("message") + " " + ticket.getString("msg_status"));
        // Pressing OK lets the list be awaited; the form is then expected back at Select with an
        // empty message.
        ShadowDialog.getLatestDialog().findViewById(R.id.simple_dialog_ok).performClick();
        RecyclerView tickets = dashboard.findViewById(R.id.recyclerView);
        TestApp.waitFor("the list", () -> tickets.getAdapter() != null);
        // The new ticket is the list's second row and may lie off screen, so it is scrolled into
        // view before its number 2, subject, message and Open status are awaited.
        tickets.scrollToPosition(1);
        TestApp.waitForText(dashboard, "2 | Withdrawal | My withdrawal is late | Open");
        assertEquals("Select", ((Spinner) dashboard.findViewById(R.id.spinner_subject)).getSelectedItem());
        assertEquals("", ((EditText) dashboard.findViewById(R.id.etxt_help_support_msg)).getText().toString());

        dashboard.findViewById(R.id.btn_show_prev_help).performClick();
        // Only the started intent is checked here; HelpAndSupportActivity itself is never built.
        assertEquals(HelpAndSupportActivity.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        tickets.scrollToPosition(0);
        TestApp.waitFor("the first row", () -> tickets.findViewHolderForAdapterPosition(0) != null);
        tickets.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.viewMessage).performClick();
        // Building the details screen from the queued intent hands it the first row's ticket,
        // whose two stored messages and their times must appear.
        HelpSupportDetailsActivity chat = Robolectric.buildActivity(HelpSupportDetailsActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
        TestApp.waitForText(chat, "My deposit is not shown | 2024-06-01 08:00:00 | We are checking it | 2024-06-01 09:00:00");
        ((EditText) chat.findViewById(R.id.edtMessage)).setText("Any news?");
        chat.findViewById(R.id.imgSendMessage).performClick();
        JSONArray replies = api.store().getJSONArray("replies");
        // The reply is appended away from this thread, so the array's length is read inside
        // synchronized (api) rather than while it may be changing.
        TestApp.waitFor("the reply kept", () -> {
            synchronized (api) {
                return replies.length() > 1;
            }
        });
        // A ticketid of 1 ties the kept reply to the first ticket, the one whose chat was opened.
        assertEquals("1 Any news?", replies.getJSONObject(1).getString("ticketid") + " " + replies.getJSONObject(1).getString("msg"));
    }

    @Test
    public void refusesAnUnselectedSubjectAndAnEmptyMessage() throws Exception {
        ((EditText) dashboard.findViewById(R.id.etxt_help_support_msg)).setText("Hello");
        dashboard.findViewById(R.id.btn_send_help_support).performClick();
        // A message alone is refused while the spinner still stands at its first entry.
        assertEquals("Please select Subject | OK", TestApp.dialog());

        ((Spinner) dashboard.findViewById(R.id.spinner_subject)).setSelection(1);
        ((EditText) dashboard.findViewById(R.id.etxt_help_support_msg)).setText("");
        dashboard.findViewById(R.id.btn_send_help_support).performClick();
        assertEquals("Please fill the Message | OK", TestApp.dialog());
        // A length of 1, only the stored ticket, shows that neither refusal sent a request.
        assertEquals(1, api.store().getJSONArray("tickets").length());
    }
}

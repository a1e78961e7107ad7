/*
 * Robolectric tests of the private space's PIN lock. SetLockAdvancedActivity takes a PIN, a
 * confirmation of it, and then an answer to a security question. It writes PinLock, OneTime,
 * SecurityQue and SecurityAns through SettingsStore. PrivateSetLockActivity compares the typed
 * digits with the stored PinLock, opens ShowPrivateDataActivity on a match, and shows the stored
 * question when the PIN is forgotten. VaultSteps.keys types digits on a screen's keypad and
 * VaultSteps.message reads its prompt. The tests show that unset settings read as "0".
 */
package com.telvebex.privategallery.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.telvebex.privategallery.album.activity.MainActivity;
import com.telvebex.privategallery.album.activity.PrivateSetLockActivity;
import com.telvebex.privategallery.album.activity.SetLockAdvancedActivity;
import com.telvebex.privategallery.album.activity.ShowPrivateDataActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The PIN lock of the private space: setting it up, unlocking, and the forgotten PIN. */
@RunWith(RobolectricTestRunner.class)
public class PinLockTest {

    @Before
    public void setUp() throws Exception {
        VaultSteps.device();
    }

    private static String setting(String key) {
        return SettingsStore.getString(Device.app(), key);
    }

    /** A PIN lock set up before (as the setup screen stores it), and its lock screen started. */
    private static PrivateSetLockActivity lockScreen() {
        // Seeding all four values skips the setup screen. OneTime "1" is the value setup writes
        // once it is complete.
        SettingsStore.putString(Device.app(), "OneTime", "1");
        SettingsStore.putString(Device.app(), "PinLock", "1234");
        SettingsStore.putString(Device.app(), "SecurityQue", "What is your favorite color?");
        SettingsStore.putString(Device.app(), "SecurityAns", "Teal");
        // The lock screen is started directly from an intent, without going through MainActivity.
        return Device.start(new Intent(Device.app(), PrivateSetLockActivity.class));
    }

    @Test
    public void privateSpaceAsksForANewPinFirstThenUnlocksWithIt() {
        MainActivity main = StartApp.firstLaunch();

        // With no PIN stored yet, opening the private space leads to the setup screen rather than
        // the lock screen.
        SetLockAdvancedActivity setup = (SetLockAdvancedActivity) VaultSteps.openPrivate(main);
        VaultSteps.keys(setup, "1590");
        // The first four digits are taken as the new PIN; the screen then asks for the same four
        // again.
        assertEquals("Confirm PIN", VaultSteps.message(setup));
        VaultSteps.keys(setup, "1590");
        assertTrue(setup.questionDialog.isShowing());
        ((EditText) setup.binding.primaryView).setText("Rex");
        Device.tap(setup.binding.confirmButton);

        assertEquals("1590", setting("PinLock"));
        assertEquals("1", setting("OneTime"));
        assertEquals("What was your childhood nickname?", setting("SecurityQue"));
        assertEquals("Rex", setting("SecurityAns"));
        assertTrue(setup.isFinishing());
        // After the answer is confirmed, setup finishes and starts the private space itself.
        Activity vault = Device.start(Device.next(setup));
        assertTrue(vault instanceof ShowPrivateDataActivity);
        vault.finish();

        // later, the Other tab's "Private" asks for the PIN
        Device.tap(main.findViewById(R.id.otherTab));
        Device.tap(main.findViewById(R.id.ll_private));
        Activity lock = Device.start(Device.next(main));
        assertTrue(lock instanceof PrivateSetLockActivity);
        // The fourth digit triggers the check, with no separate confirm tap; a match starts the
        // private space and finishes the lock screen.
        VaultSteps.keys(lock, "1590");
        assertEquals(ShowPrivateDataActivity.class.getName(), Device.next(lock).getComponent().getClassName());
        assertTrue(lock.isFinishing());
    }

    @Test
    public void setupRefusesTwoPinsThatDiffer() {
        SetLockAdvancedActivity setup = Device.start(new Intent(Device.app(), SetLockAdvancedActivity.class));
        VaultSteps.keys(setup, "1234");
        VaultSteps.keys(setup, "4321");

        assertEquals("PINs do not match", VaultSteps.message(setup));
        // When the two entries differ nothing is stored, so PinLock still reads its unset "0" and
        // the question dialog stays closed.
        assertEquals("0", setting("PinLock"));
        assertFalse(setup.questionDialog.isShowing());
        // the person starts again with a new PIN, entered twice
        VaultSteps.keys(setup, "2580");
        VaultSteps.keys(setup, "2580");
        // The PIN is stored as soon as the two entries match, before the question is answered.
        assertEquals("2580", setting("PinLock"));
        assertTrue(setup.questionDialog.isShowing());
    }

    @Test
    public void setupWaitsForAnAnswerToTheQuestion() {
        SetLockAdvancedActivity setup = Device.start(new Intent(Device.app(), SetLockAdvancedActivity.class));
        VaultSteps.keys(setup, "1111");
        VaultSteps.keys(setup, "1111");
        // Confirming with an empty answer is refused with a toast, and the dialog stays open.
        Device.tap(setup.binding.confirmButton);

        assertEquals("Please write your answer", ShadowToast.getTextOfLatestToast());
        assertTrue(setup.questionDialog.isShowing());
        // OneTime is not written until an answer is given, so setup still counts as incomplete and
        // starts no activity.
        assertEquals("0", setting("OneTime"));
        assertNull(Device.next(setup));
    }

    @Test
    public void deleteKeyTakesBackTheLastDigit() {
        PrivateSetLockActivity lock = lockScreen();
        VaultSteps.keys(lock, "129");
        // Delete removes the last digit: 129 becomes 12, and 34 then completes the stored PIN
        // 1234.
        Device.tap(lock.findViewById(R.id.pinView).findViewById(R.id.relDelete));
        VaultSteps.keys(lock, "34");

        assertEquals(ShowPrivateDataActivity.class.getName(), Device.next(lock).getComponent().getClassName());
    }

    @Test
    public void wrongPinIsRefusedAndForgotAppearsOnTheThirdTry() {
        PrivateSetLockActivity lock = lockScreen();
        View forgot = lock.findViewById(R.id.tvForgotpass);
        // The forgotten-PIN link stays hidden until the third wrong PIN.
        assertFalse(forgot.isShown());

        VaultSteps.keys(lock, "4321");
        assertEquals("Wrong PIN", VaultSteps.message(lock));
        // A wrong PIN shows "Wrong PIN" and starts nothing.
        assertNull(Device.next(lock));
        VaultSteps.keys(lock, "1243");
        assertFalse(forgot.isShown());
        VaultSteps.keys(lock, "0000");
        assertTrue(forgot.isShown());
        // Even after three wrong PINs the lock screen stays open; there is no lock-out.
        assertFalse(lock.isFinishing());
    }

    @Test
    public void forgotPinShowsThePinOnlyForTheRightAnswer() {
        PrivateSetLockActivity lock = lockScreen();
        VaultSteps.keys(lock, "1111");
        VaultSteps.keys(lock, "2222");
        VaultSteps.keys(lock, "3333");
        // Three wrong PINs make the link visible, so it can be tapped.
        Device.tap(lock.findViewById(R.id.tvForgotpass));
        assertTrue(lock.forgotPassDialog.isShowing());
        TextView question = lock.forgotPassDialog.findViewById(R.id.edtQue);
        EditText answer = lock.forgotPassDialog.findViewById(R.id.edtPass);
        TextView pin = lock.forgotPassDialog.findViewById(R.id.txtPass);
        assertEquals("What is your favorite color?", question.getText().toString());

        answer.setText("Red");
        Device.tap(lock.forgotPassDialog.findViewById(R.id.llDone));
        assertEquals("Wrong answer", ShadowToast.getTextOfLatestToast());
        // A wrong answer keeps the PIN hidden and only shows a toast.
        assertFalse(pin.isShown());

        answer.setText("Teal");
        Device.tap(lock.forgotPassDialog.findViewById(R.id.llDone));
        assertTrue(pin.isShown());
        // The stored answer "Teal" reveals the stored PIN in the dialog.
        assertEquals("Your PIN is 1234", pin.getText().toString());
    }
}

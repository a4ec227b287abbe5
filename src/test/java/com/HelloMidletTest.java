/*
 * Runs the MIDlet with the headless emulator before each test and checks the form it shows, its
 * commands, and what those commands print. The start method fills the shared fields from the
 * MIDlet bridge, so every test reads the same running MIDlet. Each test calls settle to wait until
 * the display has caught up. It then reads the current form's commands and fires them while
 * capturing standard output.
 */
package com;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import org.junit.Before;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

public class HelloMidletTest
{
	private MIDletAccess access;

	private DisplayAccess display;

	@Before
	public void start() throws InterruptedException
	{
		// The bridge only holds the MIDlet's access after this call, so it must come before the
		// two fields are read.
		Headless.main(new String[] { "com.HelloMidlet" });
		access = MIDletBridge.getMIDletAccess();
		display = access.getDisplayAccess();
		settle();
	}

	/** Waits until the host's event queue has shown what the MIDlet set current. */
	private void settle() throws InterruptedException
	{
		CountDownLatch done = new CountDownLatch(1);
		// The callback is queued behind events already waiting, so when it runs, earlier screen
		// changes have been applied. The five-second wait fails the test if the queue never gets
		// to it.
		display.getDisplay().callSerially(done::countDown);
		assertTrue(done.await(5, TimeUnit.SECONDS));
	}

	private Command[] commands()
	{
		// Command order comes from the UI peer of the current screen, and the tests index into
		// that order.
		Vector ui = display.getCurrentUI().getCommandsUI();
		Command[] commands = new Command[ui.size()];
		for (int i = 0; i < commands.length; i++)
		{
			commands[i] = ((CommandUI) ui.get(i)).getCommand();
		}
		return commands;
	}

	private String choose(Command command)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream console = new ByteArrayOutputStream();
		// Autoflush lets each println reach the buffer at once. The finally block puts the real
		// stream back even if the handler throws.
		System.setOut(new PrintStream(console, true));
		try
		{
			display.commandAction(command, display.getCurrent());
		}
		finally
		{
			System.setOut(out);
		}
		return console.toString();
	}

	@Test
	public void startShowsUntitledFormWithHelloWorldAndNineCommands()
	{
		Form form = (Form) display.getCurrent();
		assertNull(form.getTitle());
		assertEquals(1, form.size());
		assertEquals("Hello World!", ((StringItem) form.get(0)).getLabel());
		Command[] commands = commands();
		assertEquals(9, commands.length);
		for (int i = 0; i < 8; i++)
		{
			assertEquals("Command" + (i + 1), commands[i].getLabel());
			assertEquals(Command.ITEM, commands[i].getCommandType());
		}
		assertEquals("back", commands[8].getLabel());
		assertEquals(Command.BACK, commands[8].getCommandType());
	}

	@Test
	public void eachCommandPrintsItsLabelAndBackPrintsNothing() throws InterruptedException
	{
		Form form = (Form) display.getCurrent();
		Command[] commands = commands();
		for (int i = 0; i < 8; i++)
		{
			// The prefix check tolerates extra output after the label.
			assertTrue(choose(commands[i]).startsWith("Command" + (i + 1) + System.lineSeparator()));
		}
		assertEquals("", choose(commands[8]));
		// The back command prints nothing, so the check after settle shows that the same form is
		// still current.
		settle();
		assertSame(form, display.getCurrent());
	}

	@Test
	public void resumeBuildsNewFormWhoseCommandsPrintAndOldOnesDoNot() throws Exception
	{
		Form before = (Form) display.getCurrent();
		// This command is kept from the first form to show it no longer prints once the new form
		// replaces it.
		Command old = commands()[2];
		access.pauseApp();
		access.startApp();
		settle();
		assertNotSame(before, display.getCurrent());
		assertTrue(choose(commands()[2]).startsWith("Command3" + System.lineSeparator()));
		assertEquals("", choose(old));
	}

	@Test
	public void exitDestroysTheMidlet() throws Exception
	{
		// The test passes as long as destroyApp does not throw.
		access.destroyApp(true);
	}
}

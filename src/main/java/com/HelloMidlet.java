/*
 * A MIDlet that, on start, builds a form showing one labelled string item, attaches eight item
 * commands and a back command, registers itself as the form's command listener and makes the form
 * current. Selected commands arrive in commandAction, which matches them against the stored fields
 * and calls a private handler that prints the command's label. The back command matches no branch,
 * so it has no action.
 */
package com;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class HelloMidlet extends MIDlet implements CommandListener
{
	private Display display;

	private Form form;

	private StringItem StringHelloWorld;

	private Command command1;

	private Command command2;

	private Command command3;

	private Command command4;

	private Command command5;

	private Command command6;

	private Command command7;

	private Command command8;

	private Command backCommand;

	protected void destroyApp(boolean unconditional) throws MIDletStateChangeException
	{
	}

	protected void pauseApp()
	{
	}

	public void startApp()
	{
		// The label carries the text and the content is empty, so only the label is shown.
		StringHelloWorld = new StringItem("Hello World!", "");

		// A null title leaves the form untitled, and the array makes the string item its only
		// content.
		form = new Form(null, new Item[] { StringHelloWorld });

		// Every item command has priority 0, so the device chooses their relative order in the
		// menu.
		command1 = new Command("Command1", Command.ITEM, 0);
		form.addCommand(command1);
		command2 = new Command("Command2", Command.ITEM, 0);
		form.addCommand(command2);

		command3 = new Command("Command3", Command.ITEM, 0);
		form.addCommand(command3);

		command4 = new Command("Command4", Command.ITEM, 0);
		form.addCommand(command4);

		command5 = new Command("Command5", Command.ITEM, 0);
		form.addCommand(command5);

		command6 = new Command("Command6", Command.ITEM, 0);
		form.addCommand(command6);

		command7 = new Command("Command7", Command.ITEM, 0);
		form.addCommand(command7);

		command8 = new Command("Command8", Command.ITEM, 0);
		form.addCommand(command8);

		backCommand = new Command("back", Command.BACK, 0);
		form.addCommand(backCommand);

		// Without this, presses never reach commandAction.
		form.setCommandListener(this);
		display = Display.getDisplay(this);

		// Each startApp call, including a resume after pause, rebuilds the form and replaces every
		// command field.
		display.setCurrent(form);

	}

	public void commandAction(Command command, Displayable displayable)
	{
		// Matching is by reference, so only the Command objects from the latest startApp call
		// match.
		if (command == command1)
		{
			this.command1();
		}
		else if(command == command2)
		{
			this.command2();
		}
		else if(command == command3)
		{
			this.command3();
		}
		else if(command == command4)
		{
			this.command4();
		}
		else if(command == command5)
		{
			this.command5();
		}
		else if(command == command6)
		{
			this.command6();
		}
		else if(command == command7)
		{
			this.command7();
		}
		else if(command == command8)
		{
			this.command8();
		}
	}

	/**
	 * Each handler writes its command's label to standard output.
	 */
	private void command1()
	{
		System.out.println("Command1");
	}
	
	private void command2()
	{
		System.out.println("Command2");
	}
	
	private void command3()
	{
		System.out.println("Command3");
	}
	
	private void command4()
	{
		System.out.println("Command4");
	}
	
	private void command5()
	{
		System.out.println("Command5");
	}
	
	private void command6()
	{
		System.out.println("Command6");
	}
	
	private void command7()
	{
		System.out.println("Command7");
	}
	
	private void command8()
	{
		System.out.println("Command8");
	}
}

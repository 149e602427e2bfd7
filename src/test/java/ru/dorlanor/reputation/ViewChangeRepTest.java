package ru.dorlanor.reputation;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ViewChangeRepTest {
	private String run(String lines) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes()));
		System.setOut(new PrintStream(bytes));
		// Loads the plug-in from plugin.yml and runs each stdin line until the input ends.
		Bukkit.main(null);
		System.setOut(out);
		// Strips each section-sign colour code and the message prefix, so only plain text is
		// compared.
		return bytes.toString().replaceAll("\u00a7.|\\[Reputation\\] ", "");
	}

	@Test
	public void votes() throws Exception {
		// Starting without a saved file puts every player at zero, and the second run then checks
		// the totals reloaded from disk.
		new File("plugins/Reputation/config.yml").delete();
		assertEquals("The player bob has 0 reputation points.\nYou voted for the player alice negatively.\nYou voted for the player bob positively.\nYou are either not registered in the reputations system, or you have already voted for someone in the last hour.\n",
				run("alice\nbob\nconsole rep bob\nbob rep al -\nalice rep bob +\nbob\nbob rep alice -\nalice rep bob +\n"));
		assertEquals("The player bob has 1 reputation points.\nThe player alice has -1 reputation points.\n", run("console rep bob\nconsole rep alice\n"));
	}

	@Test
	public void refusals() throws Exception {
		// The usage lines come from Command.execute when the executor returns false.
		assertEquals("You can not vote for yourself.\nPlayer carol is offline.\nSorry, you console.\n/rep <player> [+|-]\n/rep <player> [+|-]\n",
				run("alice\nbob\nbob rep bob +\nbob rep carol +\nconsole rep bob -\nbob rep alice x\nalice rep\n"));
	}
}

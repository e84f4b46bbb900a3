package jav.thai.dictionary;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Console Javanese-to-Thai dictionary. It loads both word lists, then answers each headword typed
 * on standard input with its Thai readings.
 */
public class Menu {

    /** Each headword with its readings, "Thai (romanization)", in the order they were loaded. */
    private static final Map<String, Set<String>> records = new HashMap<>();

    /** Stores one reading under its headword, unless the headword already holds that reading. */
    public static void loadrecords(String headword, String thai, String romanization) {
        records.computeIfAbsent(headword, key -> new LinkedHashSet<>()).add(thai + " (" + romanization + ")");
    }

    /** Loads the word lists, then prints the readings of each line read, until input ends. */
    public static void main(String[] args) throws IOException {
        OtherRecords.check();
        OtherRecords11.check();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        PrintStream out = new PrintStream(System.out, true, StandardCharsets.UTF_8);
        String line;
        while ((line = in.readLine()) != null) {
            String word = line.trim();
            Set<String> readings = records.get(word.toLowerCase(Locale.ROOT));
            if (readings == null) {
                out.println(word + ": not found");
            } else {
                readings.forEach(out::println);
            }
        }
    }
}

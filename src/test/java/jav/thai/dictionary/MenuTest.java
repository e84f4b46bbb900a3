/*
 * Runs Menu.main end to end by putting in-memory streams in place of System.in and System.out,
 * then compares the printed lines. Because the record map is static, every run after the first
 * works on a map that already holds readings.
 */
package jav.thai.dictionary;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Runs the dictionary as a user does: words typed on standard input, readings read back. */
class MenuTest {

    /** Runs Menu.main on the typed text and returns the lines it prints. */
    private static List<String> run(String typed) throws IOException {
        // The real streams are saved so the finally block can restore them even when main throws.
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        try {
            System.setIn(new ByteArrayInputStream(typed.getBytes(StandardCharsets.UTF_8)));
            // Menu wraps whatever System.out is when main starts, so this swap must come before
            // the call.
            System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
            Menu.main(new String[0]);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        // lines() splits on any line terminator, so the platform's println separator does not
        // matter.
        return printed.toString(StandardCharsets.UTF_8).lines().toList();
    }

    @Test
    void answersEachTypedWord() throws IOException {
        // "Allah" is found because Menu lowercases each word with Locale.ROOT, while the miss
        // echoes the trimmed word in its typed case.
        assertEquals(List.of(
                "ศตวรรษ (satawat)",
                "หมา (ma)",
                "เทพ (thep)",
                "คะนอง (khanong)",
                "ราศี (rasi)",
                "หยอด (yot)",
                "เคลื่อนลง (khluean long)",
                "เพียบลง (phiap long)",
                "โค้งลง (khong long)",
                "การตก (kan tok)",
                "จม (chom)",
                "ตก (tok)",
                "ตกต่ำ (toktam)",
                "ตกท้องช้าง (tokthongchang)",
                "ตกน้ำ (tok nam)",
                "ถอย (thoi)",
                "ทรุด (sut)",
                "ร่วง (ruang)",
                "ร่วงหล่น (ruang lon)",
                "ลดลง (lot long)",
                "ล้ม (lom)",
                "หกล้ม (hoklom)",
                "หยด (yot)",
                "หย่อนลง (yon long)",
                "หยาด (yat)",
                "หล่น (lon)",
                "ห้อยลง (hoi long)",
                "อ่างล้าง (ang lang)",
                "คาทอลิก (khatholik)",
                "Xyzzy: not found"),
                run("abad\nasu\nAllah\nalam bébas\nzodiak\ntiba\numat katolik\nXyzzy\n"));
        // Keeps the Thai text before " (", so "หมา (ma)" becomes "หมา".
        List<String> thai = run("tunggal\nuga\nwitjaksono\nwong\n").stream()
                .map(line -> line.substring(0, line.indexOf(" ("))).toList();
        // The sizes match only if no Thai word is printed twice across these four headwords.
        assertEquals(thai.size(), new HashSet<>(thai).size(), "a Thai word with two readings");
    }

    @Test
    void loadingTheListsAgainChangesNoLookup() throws IOException {
        List<String> thukul = List.of("เจริญเติบโต (charoen toepto)", "โต (to)", "ผู้ใหญ่ (phuyai)",
                "ผู้หลักผู้ใหญ่ (phu lak phuyai)");
        assertEquals(thukul, run("thukul\n"));
        // A repeated run must print the same four lines, because each headword's set ignores a
        // reading it already holds.
        assertEquals(thukul, run("thukul\n"));
    }
}

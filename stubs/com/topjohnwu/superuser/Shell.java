/*
 * Stand-in for libsu's Shell (com.github.topjohnwu.libsu, not served by Maven Central): a root
 * shell on the device. Here the device is the app's host: "am start -a ACTION -d 'URI'" starts
 * that intent from the application, and any other command runs through the host's sh.
 */
package com.topjohnwu.superuser;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Each command runs in its own sh process with the app's rights, and the job stops at the first
 * non-zero exit; libsu sends all commands to one root shell, so directory and variable changes
 * carry over there but not here.
 */
public final class Shell {
    private static final Pattern AM_START =
            Pattern.compile("am start -a (\\S+) -d '([^']*)'");

    private Shell() {
    }

    public static Job cmd(String... commands) {
        return new Job(commands);
    }

    public static final class Job {
        private final String[] commands;

        Job(String[] commands) {
            this.commands = commands;
        }

        public Result exec() {
            List<String> out = new ArrayList<>();
            int code = 0;
            for (String command : commands) {
                code = run(command, out);
                if (code != 0) break;
            }
            return new Result(code, out);
        }

        private static int run(String command, List<String> out) {
            Matcher am = AM_START.matcher(command);
            try {
                if (am.matches()) {
                    Application app = (Application) Class.forName("android.app.ActivityThread")
                            .getMethod("currentApplication").invoke(null);
                    app.startActivity(new Intent(am.group(1), Uri.parse(am.group(2)))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    out.add("Starting: Intent { act=" + am.group(1) + " dat=" + am.group(2) + " }");
                    return 0;
                }
                Process process = new ProcessBuilder("sh", "-c", command).redirectErrorStream(true).start();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                    for (String line; (line = reader.readLine()) != null; ) out.add(line);
                }
                return process.waitFor();
            } catch (Exception e) {
                out.add(String.valueOf(e.getMessage()));
                return 1;
            }
        }
    }

    public static final class Result {
        private final int code;
        private final List<String> out;

        Result(int code, List<String> out) {
            this.code = code;
            this.out = out;
        }

        public boolean isSuccess() {
            return code == 0;
        }

        public List<String> getOut() {
            return out;
        }
    }
}

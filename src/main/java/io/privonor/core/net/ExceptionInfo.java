/*
 * Converts a Throwable's stack trace into JSON frames for log events. The constructor wraps each
 * StackTraceElement in a Frame and stores the frames in a deque. toJson hands that deque to
 * NetUtils.toJsonArray. Each Frame records the method, class, file and line, and marks itself
 * in-app by comparing its class name with the current process name.
 */
package io.privonor.core.net;

import android.app.Application;
import android.os.Build;
import android.os.Process;

import java.lang.reflect.Method;
import java.util.ArrayDeque;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExceptionInfo implements JsonSerializable {
    public final ArrayDeque<Frame> frames = new ArrayDeque();


    public ExceptionInfo(Throwable throwable) {
        StackTraceElement[] stackTrace = throwable.getStackTrace();

        for(int i = 0; i < stackTrace.length; ++i) {
            // push inserts at the head, so the deque runs from the outermost caller to the
            // throwing frame. For example, a trace of [a, b, c] iterates as c, b, a.
            this.frames.push(new Frame(stackTrace[i]));
        }

    }

    public final JSONObject toJson() throws JSONException {
        return (new JSONObject()).put("frames", NetUtils.toJsonArray(this.frames));
    }

    public static final class Frame implements JsonSerializable {
        public final String function;
        public final String module;
        public final String fileName;
        public final String absPath;
        public final int lineNumber;
        public final boolean inApp;

        public final JSONObject toJson() throws JSONException {
            return (new JSONObject()).put("function", this.function).put("module", this.module).put("filename", this.fileName).put("abs_path", this.absPath).put("lineno", this.lineNumber).put("in_app", this.inApp);
        }

        public Frame(StackTraceElement stackTraceElement) {
            this.function = stackTraceElement.getMethodName();
            this.module = stackTraceElement.getClassName();
            this.fileName = stackTraceElement.getFileName();
            // absPath repeats the bare file name, because StackTraceElement exposes no full path.
            this.absPath = this.fileName;
            this.lineNumber = stackTraceElement.getLineNumber();
            // A frame counts as in-app when its class is outside java/android and belongs to the current process package.
            boolean inAppTemp = false;
            if (!this.module.startsWith("java") && !this.module.startsWith("android")) {
                String processName = null;
                // Application.getProcessName exists from API 28 on. Older releases call
                // ActivityThread.currentProcessName through reflection, and if that fails the name
                // becomes "PID" followed by the pid, which a class name will rarely contain.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    processName = Application.getProcessName();
                } else {
                    try {
                        Class<?> clazz = Class.forName("android.app.ActivityThread");
                        Method getCurrentProcession = clazz.getDeclaredMethod("currentProcessName");
                        processName = (String) getCurrentProcession.invoke(null);
                    } catch (Exception e) {
                        processName = Strings.newBuilder("PID").append(Process.myPid()).toString();
                    }
                }
                String currentProcess = null;
                if (processName != null) {
                    // Secondary processes are named package:suffix, so the text before the first
                    // colon is taken. For example, "com.app:sync" gives "com.app".
                    String[] parts = processName.split(":");
                    if (parts.length >= 1) {
                        currentProcess = parts[0];
                    }
                }
                // After the final negation, inApp is true exactly when the class name contains the
                // process prefix. For example, "com.app.Foo" with "com.app" is in-app. With no
                // process name the frame counts as in-app.
                if (currentProcess != null) {
                    inAppTemp = !this.module.contains(currentProcess);
                }
            } else {
                inAppTemp = true;
            }

            this.inApp = !inAppTemp;
        }
    }
}

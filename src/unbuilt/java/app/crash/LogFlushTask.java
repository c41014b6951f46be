package app.crash;

/**
 * Runs one report-and-prune pass for its letter.
 */
public final class LogFlushTask implements Runnable {

    /**
     * The Letter.
     */
    public final Letter letter;

    /**
     * Instantiates a new Log flush task.
     *
     * @param letter the letter
     */
    public LogFlushTask(Letter letter) {
        this.letter = letter;

    }

    @Override
    public final void run() {


        try {

            // Failures are written to the crash log instead of escaping run.
            Letter.reportAndPruneLogs(letter);

        } catch (Exception e) {
            CrashReporter.logThrowable(e);

        }
    }
}

package app.editor;

/**
 * Shows the page dialog of a page format action's host off the event thread and gives the host
 * the format chosen.
 */
class BackgroundPageTask implements Runnable {
    private final PageFormatAction action;
    private final PageHost host;

    BackgroundPageTask(final PageFormatAction action, final PageHost host) {
        this.action = action;
        this.host = host;
    }

    public void run() {
        // The dialog starts from the host's current format, and whatever it returns is set on the
        // host.
        host.setPageFormat(PageHost.getPrintJob(host).pageDialog(PageHost.getPageFormat(host)));
    }
}

package butterknife.internal;

/** Lets the tests switch ButterKnife's click debouncer back on. */
public final class DebouncingClicks {
    private DebouncingClicks() {
    }

    public static void enable() {
        DebouncingOnClickListener.enabled = true;
    }
}

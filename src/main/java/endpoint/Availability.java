/*
 * The no-argument constructor means not available; both constructors leave visible true until it
 * is changed.
 */
package endpoint;

/**
 * A module's answer to whether a feature is available, and whether its entry is shown.
 */
public final class Availability {
    public boolean available;
    public boolean visible = true;

    public Availability() {
    }

    public Availability(boolean available) {
        this.available = available;
    }
}

// Stand-in for the IM client library's reminder store: reminders kept in memory by id.
package com.xinbida.wukongim.manager;

import com.xinbida.wukongim.entity.WKReminder;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReminderManager {
    public final Map<Long, WKReminder> reminders = new ConcurrentHashMap<>();
    /** How many batches were saved. */
    public int batches;

    /** Stores the reminders, replacing those with the same id. */
    public synchronized void saveOrUpdateReminders(List<WKReminder> list) {
        for (WKReminder reminder : list) {
            reminders.put(reminder.reminderID, reminder);
        }
        batches++;
    }
}

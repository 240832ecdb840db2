/*
 * Part of the stand-in for the program-guide library com.dratarel.androidtvprogramguide (not
 * served), written from the app's callers: the channels and schedules of the shown day.
 */
package com.dratarel.androidtvprogramguide;

import com.dratarel.androidtvprogramguide.entity.ProgramGuideChannel;
import com.dratarel.androidtvprogramguide.entity.ProgramGuideSchedule;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProgramGuideManager<T> {
    private final List<ProgramGuideChannel> channels = new ArrayList<>();
    private final Map<String, List<ProgramGuideSchedule<T>>> channelEntriesMap = new HashMap<>();
    private LocalDate selectedDate;
    private long startUtcMillis;
    private long endUtcMillis;

    public List<ProgramGuideChannel> getChannels() {
        return Collections.unmodifiableList(channels);
    }

    public int getChannelCount() {
        return channels.size();
    }

    /** Each channel's cells by channel id, in start order, empty slots included. */
    public Map<String, List<ProgramGuideSchedule<T>>> getChannelEntriesMap() {
        return Collections.unmodifiableMap(channelEntriesMap);
    }

    public LocalDate getSelectedDate() {
        return selectedDate;
    }

    /** Local midnight of the selected day. */
    public long getStartUtcMillis() {
        return startUtcMillis;
    }

    /** Local midnight after the selected day. */
    public long getEndUtcMillis() {
        return endUtcMillis;
    }

    void setData(List<? extends ProgramGuideChannel> newChannels,
            Map<String, ? extends List<ProgramGuideSchedule<T>>> entries, LocalDate date, ZoneId zone) {
        channels.clear();
        channelEntriesMap.clear();
        selectedDate = date;
        startUtcMillis = date.atStartOfDay(zone).toInstant().toEpochMilli();
        endUtcMillis = date.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
        addData(newChannels, entries);
    }

    /** Appends channels not yet shown; returns how many were added. */
    int addData(List<? extends ProgramGuideChannel> newChannels,
            Map<String, ? extends List<ProgramGuideSchedule<T>>> entries) {
        int added = 0;
        for (ProgramGuideChannel channel : newChannels) {
            if (channelEntriesMap.containsKey(channel.getId())) {
                continue;
            }
            List<ProgramGuideSchedule<T>> schedules = entries.get(channel.getId());
            channelEntriesMap.put(channel.getId(), ProgramGuideSchedule.fillGaps(
                    schedules == null ? Collections.emptyList() : schedules, startUtcMillis, endUtcMillis));
            channels.add(channel);
            added++;
        }
        return added;
    }

    int indexOfChannel(String channelId) {
        for (int i = 0; i < channels.size(); i++) {
            if (channels.get(i).getId().equals(channelId)) {
                return i;
            }
        }
        return -1;
    }

    /** The channel whose row holds the schedule, or -1. */
    int indexOfSchedule(ProgramGuideSchedule<T> schedule) {
        for (int i = 0; i < channels.size(); i++) {
            List<ProgramGuideSchedule<T>> schedules = channelEntriesMap.get(channels.get(i).getId());
            if (schedules != null && schedules.contains(schedule)) {
                return i;
            }
        }
        return -1;
    }
}

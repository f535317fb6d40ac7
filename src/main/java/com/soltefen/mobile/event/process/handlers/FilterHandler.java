/*
 * Drops events by type using exclude and include rules read from the "eventFilters" setting.
 * onConfigChanged rebuilds both type sets from configuration and handle reads them for each event,
 * so rule changes take effect on the next event without rebuilding the chain. Exclusion is checked
 * first, so a type named by both kinds of rule is dropped.
 */
package com.soltefen.mobile.event.process.handlers;

import com.soltefen.mobile.event.EventType;
import com.soltefen.mobile.event.process.CaptureScope.CaptureType;
import com.soltefen.mobile.event.process.EventContext;
import com.soltefen.mobile.event.process.ProcessorContext;
import com.soltefen.mobile.model.FilterRule;
import com.soltefen.mobile.service.configuration.ConfigListener;
import com.soltefen.mobile.service.configuration.ConfigNode;
import com.soltefen.mobile.utils.CollectionUtils;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Drops events by type, from the configured "eventFilters" (e.g. ["exclude:Scroll"]). When any
 * include rule is given, only the included types are kept.
 */
public class FilterHandler extends EventHandler implements ConfigListener {

    public static final String EVENT_FILTERS_KEY = "eventFilters";
    /**
     * Each set is replaced whole on a config change, never changed in place; volatile makes the
     * new set visible to the thread running handle.
     */
    public volatile Set<EventType> excluded = Collections.emptySet();
    public volatile Set<EventType> included = Collections.emptySet();

    public static boolean isExcluded(FilterRule rule) {
        return !rule.include;
    }

    public static boolean isIncluded(FilterRule rule) {
        return rule.include;
    }

    /** "exclude:Tap" or "include:Tap" (a type's label); null for anything else. */
    public static FilterRule parse(String rule) {
        // With no colon the string is not a rule, so "Scroll" alone gives null.
        int colon = rule.indexOf(':');
        if (colon < 0) {
            return null;
        }
        String kind = rule.substring(0, colon).trim();
        EventType type = EventType.fromLabel(rule.substring(colon + 1).trim());
        // Both an unknown label and a kind other than "exclude" or "include" give null; both parts
        // are trimmed, so "include : Tap" still parses.
        if (type == null || !("exclude".equals(kind) || "include".equals(kind))) {
            return null;
        }
        return new FilterRule("include".equals(kind), type);
    }

    @Override
    public HandlerResult handle(CaptureType captureType, EventContext eventContext, ProcessorContext processorContext) {
        EventType type = eventContext.getEventType();
        // An event without a type is never filtered.
        if (type == null) {
            return HandlerResult.Processed;
        }
        // Example: with included {Tap} and excluded empty, a Scroll event is dropped because an
        // include list exists and lacks it; with both sets empty every event passes.
        if (excluded.contains(type) || (!included.isEmpty() && !included.contains(type))) {
            return HandlerResult.Discard;
        }
        return HandlerResult.Processed;
    }

    @Override
    public Collection<Integer> getConfigKeys() {
        return ConfigNode.GENERAL_CONFIG_KEYS;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onConfigChanged(ConfigNode config) {
        Collection<String> names = config.getValue(EVENT_FILTERS_KEY, Collections.<String>emptyList());
        Collection<FilterRule> rules = CollectionUtils.mapCollection(names, new IndexedMapper(0));
        excluded = typesOf(CollectionUtils.filterCollection(rules, new ExcludedEventPredicate()));
        included = typesOf(CollectionUtils.filterCollection(rules, new IncludedEventPredicate()));
    }

    /**
     * A null collection gives an empty set, and duplicate rules collapse into one type.
     */
    public static Set<EventType> typesOf(Collection<FilterRule> rules) {
        Set<EventType> types = new HashSet<>();
        if (rules != null) {
            for (FilterRule rule : rules) {
                types.add(rule.getEventType());
            }
        }
        return types;
    }
}

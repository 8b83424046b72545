// Stand-in for TAB's EventBus: handlers run for each fired event of their type.
package me.neznamy.tab.api.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class EventBus {
    private final List<Consumer<Object>> handlers = new ArrayList<>();

    public <E> void register(Class<E> type, Consumer<E> handler) {
        handlers.add(event -> {
            if (type.isInstance(event))
                handler.accept(type.cast(event));
        });
    }

    public void fire(Object event) {
        handlers.forEach(handler -> handler.accept(event));
    }
}

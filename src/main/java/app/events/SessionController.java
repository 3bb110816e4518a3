package app.events;

import sources.EventSource;

import app.support.BoundedCache;

import java.util.ArrayList;

/*
 * Holds a store, a cache and a list of pending entries, and registers a CacheListener
 * with the event source it is created for.
 */

 
public final class SessionController
{
    public volatile caching.Cache cache;
    public volatile storage.Store store;
    public final ArrayList pending;
    
    public SessionController(host.EventHost source)
    {
        this.store=new storage.MemoryStore();
        // The cache is bounded at 15 entries.
        this.cache=new BoundedCache(15);
        this.pending=new ArrayList();
        // Callers must pass a host that is also an EventSource, or this cast throws
        // ClassCastException.
        final EventSource eventSource = (EventSource) source;
        // The listener is given this instance before the constructor returns, so it can see the
        // fields set above.
        eventSource.addListener(new CacheListener(this));
    }
    
    
}

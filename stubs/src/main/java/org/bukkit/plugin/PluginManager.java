package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's plug-in manager: the loaded plug-ins and their listeners, whose
 * {@link EventHandler} methods it calls by priority, LOWEST first. Unlike Bukkit, it lets a
 * handler's exception go on to the caller.
 */
public class PluginManager
{
	private final Map<String, Plugin> plugins = new LinkedHashMap<>();
	private final Map<Listener, Plugin> listeners = new LinkedHashMap<>();

	public void add(Plugin plugin){
		plugins.put(plugin.getDescription().getName(), plugin);
	}

	public Plugin getPlugin(String name){
		return plugins.get(name);
	}

	public Plugin[] getPlugins(){
		return plugins.values().toArray(new Plugin[0]);
	}

	public void registerEvents(Listener listener, Plugin plugin){
		listeners.put(listener, plugin);
	}

	public void enablePlugin(Plugin plugin){
		((JavaPlugin) plugin).setEnabled(true);
	}

	/** Disables the plug-in, then drops its listeners and cancels its tasks, as Bukkit does. */
	public void disablePlugin(Plugin plugin){
		if(plugin instanceof JavaPlugin){
			((JavaPlugin) plugin).setEnabled(false);
		}
		listeners.values().removeIf(plugin::equals);
		Bukkit.getScheduler().cancelTasks(plugin);
	}

	public void callEvent(Object event){
		final List<SimpleEntry<Method, Listener>> handlers = new ArrayList<>();
		for(Listener listener : listeners.keySet()){
			for(Method method : listener.getClass().getMethods()){
				if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
					handlers.add(new SimpleEntry<>(method, listener));
				}
			}
		}
		handlers.sort(Comparator.comparing(handler -> handler.getKey().getAnnotation(EventHandler.class).priority()));
		for(SimpleEntry<Method, Listener> handler : handlers){
			try{
				handler.getKey().invoke(handler.getValue(), event);
			}catch(ReflectiveOperationException e){
				throw new RuntimeException(e instanceof InvocationTargetException ? e.getCause() : e);
			}
		}
	}
}

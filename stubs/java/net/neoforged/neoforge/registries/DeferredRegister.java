// Stand-in for NeoForge's DeferredRegister: fills its registry on the RegisterEvent.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.*;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    final String namespace;
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final List<DeferredHolder<T, ?>> entries = new ArrayList<>();

    DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        return new DeferredRegister<>(registryKey, namespace);
    }

    public static Items createItems(String namespace) { return new Items(namespace); }

    /**
     * An entry added after RegisterEvent has fired stays unbound here, while NeoForge's
     * DeferredRegister throws an IllegalStateException.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> factory) {
        return add(new DeferredHolder<>(ResourceLocation.fromNamespaceAndPath(namespace, name), factory));
    }

    public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, this::onRegister); }

    <H extends DeferredHolder<T, ?>> H add(H holder) {
        entries.add(holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    private void onRegister(RegisterEvent event) {
        if (!event.getRegistry().key.equals(registryKey)) return;
        for (DeferredHolder<T, ?> holder : entries) {
            ((Registry<T>) event.getRegistry()).register(holder.id, holder.bind());
        }
    }

    public static class Items extends DeferredRegister<Item> {
        Items(String namespace) { super(Registries.ITEM, namespace); }

        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> factory) {
            return add(new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(namespace, name), factory));
        }

        public DeferredItem<Item> registerSimpleItem(String name) { return register(name, () -> new Item(new Item.Properties())); }
    }
}

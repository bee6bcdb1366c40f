package selreza;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1291;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import selreza.effect.TempestCurseEffect;
import selreza.item.TempestHammerItem;

public class TempestHammer implements ModInitializer {
	/**
	 * Used as the namespace of every identifier registered here and as the logger name.
	 */
	public static final String MOD_ID = "tempest-hammer-stormsmith";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public static class_1792 TempestHammer_ITEM;
	public static class_6880<class_1291> TEMPEST_CURSE_EFFECT;

	@Override
	public void onInitialize() {

		LOGGER.info("Initializing Tempest Hammer Mod!");

		// Registered before the item, because the item's curse builds effect instances from this
		// holder and needs it set first.
		TEMPEST_CURSE_EFFECT = class_2378.method_47985(
				class_7923.field_41174,
				class_2960.method_60655(MOD_ID, "tempest_curse"),
				new TempestCurseEffect());

		class_2960 itemId = class_2960.method_60655(MOD_ID, "tempest_hammer_stormsmith");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		TempestHammer_ITEM = registerItem(
				itemKey,
				settings -> new TempestHammerItem(settings.method_7889(1)),
				new class_1792.class_1793()
						.method_63686(itemKey)
						.method_7889(1));

		// The lambda reads the static field when the event fires, so it sees the item registered
		// above.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
				.register(entries -> entries.method_45421(TempestHammer_ITEM));
	}

	/**
	 * Registers an item and returns the registered item.
	 * 
	 * @param key             the registry key
	 * @param itemFactory     a function to create the item from settings
	 * @param itemSettingsArg the base item settings
	 * @return the registered item
	 */
	private static <T extends class_1792> T registerItem(class_5321<class_1792> key,
			Function<class_1792.class_1793, T> itemFactory, class_1792.class_1793 itemSettingsArg) {
		// Ensure the item settings include the registry key.
		class_1792.class_1793 itemSettings = itemSettingsArg.method_63686(key);

		// Use the provided factory to create the item.
		T item = itemFactory.apply(itemSettings);

		// The registry key must be on the settings before the factory runs, because the item is
		// built from those settings.
		class_2378.method_39197(class_7923.field_41178, key, item);
		return item;
	}
}

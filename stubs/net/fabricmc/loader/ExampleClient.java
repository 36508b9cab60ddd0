// Stand-in for the game with its mod loader: starts the mod as Fabric Loader does on a client, then
// takes commands from standard input (key, click, name) and runs one client tick after each.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_11719;
import net.minecraft.class_1657;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_5250;
import net.minecraft.class_897;

import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

public final class ExampleClient {
    private static Object mixin;
    private static Method handler;

    public static void main(String[] args) throws Exception {
        JsonObject mod = read("fabric.mod.json");
        JsonObject entrypoints = mod.getAsJsonObject("entrypoints");
        // Each entry is read as a plain class name here. Fabric Loader also accepts an object
        // entry with a value field, and it treats a missing main or client list as empty.
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) create(Class.forName(name.getAsString()))).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) create(Class.forName(name.getAsString()))).onInitializeClient();
        }
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            JsonObject mixins = read(config.getAsString());
            // Only each config's client list is loaded here. Mixin also applies the common mixins
            // list, and Fabric Loader accepts a mixins entry given as an object.
            for (JsonElement name : mixins.getAsJsonArray("client")) {
                findHandler(Class.forName(mixins.get("package").getAsString() + "." + name.getAsString()));
            }
        }

        class_310 client = new class_310();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] command = line.trim().split(" ", 2);
            String argument = command.length > 1 ? command[1].trim() : "";
            switch (command[0]) {
                case "key" -> argument.toUpperCase().chars().forEach(KeyBindingHelper::press);
                case "click" -> click(client, argument);
                case "name" -> printTag(new class_1657(class_2561.method_43470(argument)));
                default -> System.out.println("error: unknown command: " + line);
            }
            ClientTickEvents.END_CLIENT_TICK.fire(client);
            if (client.field_1755 == null) {
                System.out.println("no screen open");
            } else {
                // Draws once per command with a new context, whereas the game renders the open
                // screen every frame.
                client.field_1755.method_25394(new class_332(), 0, 0, 0);
            }
        }
    }

    private static JsonObject read(String resource) throws Exception {
        try (var in = ExampleClient.class.getClassLoader().getResourceAsStream(resource)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static Object create(Class<?> type) throws Exception {
        return type.getDeclaredConstructor().newInstance();
    }

    // Finds the mixin's handler for class_897.method_62426's return, and a bare subclass of the
    // abstract mixin to run it on, where Mixin would merge it into class_897 itself.
    private static void findHandler(Class<?> type) throws Exception {
        for (Method method : type.getDeclaredMethods()) {
            ModifyReturnValue modify = method.getAnnotation(ModifyReturnValue.class);
            if (modify == null || !List.of(modify.method()).contains("method_62426")) continue;
            String name = Type.getInternalName(type);
            ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
            writer.visit(Opcodes.V21, Opcodes.ACC_PUBLIC, name + "$Applied", null, name, null);
            MethodVisitor init = writer.visitMethod(Opcodes.ACC_PUBLIC, "<init>", "()V", null, null);
            init.visitVarInsn(Opcodes.ALOAD, 0);
            init.visitMethodInsn(Opcodes.INVOKESPECIAL, name, "<init>", "()V", false);
            init.visitInsn(Opcodes.RETURN);
            init.visitMaxs(0, 0);
            writer.visitEnd();
            mixin = create(MethodHandles.privateLookupIn(type, MethodHandles.lookup()).defineClass(writer.toByteArray()));
            handler = method;
            handler.setAccessible(true);
        }
    }

    private static void click(class_310 client, String label) {
        for (class_4185 button : client.field_1755 == null ? List.<class_4185>of() : client.field_1755.buttons) {
            String shown = button.label.getString();
            if (shown.equals(label) || shown.equals("> " + label)) {
                button.press();
                return;
            }
        }
        System.out.println("error: no button " + label);
    }

    private static void printTag(class_1657 player) throws Exception {
        class_2561 tag = new class_897().method_62426(player);
        if (handler != null) tag = (class_2561) handler.invoke(mixin, tag, player);
        System.out.println("name tag: " + shown(tag.getString()));
        printPieces(tag);
    }

    private static void printPieces(class_2561 text) {
        if (!(text instanceof class_5250 piece)) return;
        if (!piece.text.isEmpty()) {
            System.out.printf("  \"%s\" font %s colour %s bold %s%n", shown(piece.text),
                    piece.style.font() instanceof class_11719.class_11721 font ? font.id() : "default",
                    piece.style.color() == null ? "default" : piece.style.color(), piece.style.bold());
        }
        piece.siblings.forEach(ExampleClient::printPieces);
    }

    // Icon characters lie in the private use area, so they print as their code points.
    private static String shown(String text) {
        return text.codePoints().mapToObj(c -> c < 0xE000 ? Character.toString(c) : String.format("U+%04X", c))
                .collect(Collectors.joining());
    }
}

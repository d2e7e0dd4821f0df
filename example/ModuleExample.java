/*
 * Reads a module query from the first argument and echoes it. It then either prints DemoModule's
 * visible tree or treats the remaining arguments as a subsystem path plus a command name, builds
 * that command by reflection and prints its result. DemoModule declares its tree once in
 * configure; main and printTree only read it back through ICommandsContainer.
 */
import com._1c.ring.framework.definition.AbstractRingModule;
import com._1c.ring.framework.definition.CommandFailedException;
import com._1c.ring.framework.definition.CommandSettings;
import com._1c.ring.framework.definition.ICommand;
import com._1c.ring.framework.definition.ICommandsContainer;
import com._1c.ring.framework.definition.ISubsystem;
import com._1c.ring.framework.registry.InvalidModuleQueryException;
import com._1c.ring.framework.registry.ModuleQuery;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * Declares one module and does the host's part: reads a module query, prints the visible tree or runs a command.
 * Usage: {@code ModuleExample <name>[@<version>][:<architecture>] [<subsystem>...] [<command>]}.
 */
public class ModuleExample {
    public static void main(String[] args) throws Exception {
        ModuleQuery query;
        try {
            // With no arguments the empty text goes to the parser, which alone decides whether it
            // is a valid query.
            query = ModuleQuery.fromString(args.length > 0 ? args[0] : "");
        } catch (InvalidModuleQueryException e) {
            System.err.println(e.getMessage());
            System.exit(2);
            // System.exit does not return, but the compiler cannot know that; without this return,
            // query would not count as definitely assigned below.
            return;
        }
        System.out.println("module " + query.getName() + ", version " + Objects.toString(query.getVersion(), "-")
                + ", architecture " + Objects.toString(query.getArchitecture(), "-"));

        DemoModule module = new DemoModule();
        if (args.length == 1) {
            printTree(module, "");
            return;
        }
        // Arguments between the query and the last one are subsystem names from the root down. For
        // demo tools db check the path is [tools, db]; with two arguments it is empty and the
        // module itself is searched.
        List<String> path = Arrays.asList(args).subList(1, args.length - 1);
        ICommandsContainer container = path.isEmpty() ? module : module.getSubsystem(path);
        String name = args[args.length - 1];
        // A missing subsystem gives a null container and an unknown name gives a null class; both
        // lead to the same message and exit code 2.
        Class<? extends ICommand<?>> commandClass = container == null ? null : container.getCommand(name);
        if (commandClass == null) {
            System.err.println("unknown command: " + String.join(" ", Arrays.asList(args).subList(1, args.length)));
            System.exit(2);
        }
        try {
            // For demo tools restart, Restart throws with code 3, so its message is printed and
            // the process exits with 3; an empty result would print as null.
            System.out.println(commandClass.getDeclaredConstructor().newInstance().execute().orElse(null));
        } catch (CommandFailedException e) {
            System.err.println(e.getMessage());
            System.exit(e.getCode());
        }
    }

    /**
     * Lists a level's visible commands before its visible subsystems and recurses into each shown
     * subsystem with two more spaces of indent. A hidden subsystem is skipped with its whole
     * subtree. For DemoModule, debug is left out and restart is marked (id required).
     */
    private static void printTree(ICommandsContainer container, String indent) {
        for (String name : container.getCommands().keySet()) {
            CommandSettings settings = container.getCommandSettings(name);
            if (!settings.isHidden()) {
                System.out.println(indent + name + (settings.isSubsystemIdRequired() ? " (id required)" : ""));
            }
        }
        for (ISubsystem subsystem : container.getSubsystems().values()) {
            if (!subsystem.isHidden()) {
                String id = subsystem.getIdParam() == null ? "" : " <" + subsystem.getIdParam() + ">";
                System.out.println(indent + subsystem.getName() + id + ":");
                printTree(subsystem, indent + "  ");
            }
        }
    }

    /** The declared module. */
    public static class DemoModule extends AbstractRingModule {
        @Override
        protected void configure() {
            // The application or system choice has to come before any command is added; otherwise
            // addCommand fails with IllegalStateException.
            forApplication("demo-app", () -> "demo application");
            addCommand("status", Status.class);
            // identity must precede idcommand, and hideCommand must follow the command it hides,
            // since hiding an unknown name throws IllegalArgumentException. Each subsystem call is
            // closed by its own done, and the inner done returns to the tools builder.
            subsystem("tools")
                    .identity("server")
                    .help(() -> "name of the server")
                    .command("status", Status.class)
                    .idcommand("restart", Restart.class)
                    .command("debug", Status.class)
                    .hideCommand("debug")
                    .subsystem("db")
                    .command("check", Status.class)
                    .done()
                    .done();
        }

        @Override
        public String getShortDescription() {
            return "a demonstration module";
        }
    }

    /** Base of the example's commands: they have no descriptions. */
    public abstract static class DemoCommand implements ICommand<String> {
        @Override
        public String getDescription() {
            return null;
        }

        @Override
        public String getParameterDescription(String parameterName) {
            return null;
        }
    }

    public static class Status extends DemoCommand {
        @Override
        public Optional<String> execute() {
            return Optional.of("all services are running");
        }
    }

    public static class Restart extends DemoCommand {
        @Override
        public Optional<String> execute() {
            throw new CommandFailedException(3, "restart failed: no server is given");
        }
    }
}

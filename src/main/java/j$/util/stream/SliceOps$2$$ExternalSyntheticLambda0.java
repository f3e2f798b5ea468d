package j$.util.stream;

import j$.util.DoubleSummaryStatistics;
import j$.util.IntSummaryStatistics;
import j$.util.LongSummaryStatistics;
import j$.util.OptionalDouble;
import j$.util.OptionalInt;
import j$.util.StringJoiner;
import j$.util.function.BiConsumer;
import j$.util.function.BiFunction;
import j$.util.function.BinaryOperator;
import j$.util.function.Consumer;
import j$.util.function.DoubleBinaryOperator;
import j$.util.function.DoubleFunction;
import j$.util.function.Function;
import j$.util.function.IntFunction;
import j$.util.function.LongFunction;
import j$.util.function.ObjDoubleConsumer;
import j$.util.function.Predicate;
import j$.util.function.Supplier;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * One class serves many functional interfaces; classId picks the behaviour inside each method. Any
 * id a switch does not list falls to that switch's default branch.
 */
public final class SliceOps$2$$ExternalSyntheticLambda0 implements LongFunction, BinaryOperator, IntFunction, Consumer, BiConsumer, Supplier, Function, DoubleBinaryOperator, DoubleFunction, ObjDoubleConsumer, Predicate {
    public final int classId;

    public SliceOps$2$$ExternalSyntheticLambda0(int i) {
        this.classId = i;
    }

    /**
     * Ignores classId: always feeds a DoubleSummaryStatistics.
     */
    @Override
    public final void accept(Object obj, double d) {
        ((DoubleSummaryStatistics) obj).accept(d);
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // An unlisted id is treated as a DoubleSummaryStatistics combine, so a new two-argument
        // consumer id must be added here or the cast fails.
        switch (this.classId) {
            case 11:
                ((Collection) obj).add(obj2);
                return;
            case 13:
                ((StringJoiner) obj).add((CharSequence) obj2);
                return;
            case 19:
                ((List) obj).add(obj2);
                return;
            case 21:
                ((LinkedHashSet) obj).add(obj2);
                return;
            case 22:
                ((LinkedHashSet) obj).addAll((LinkedHashSet) obj2);
                return;
            default:
                ((DoubleSummaryStatistics) obj).combine((DoubleSummaryStatistics) obj2);
                return;
        }
    }

    /**
     * A no-op for every classId.
     */
    @Override
    public final void accept(Object obj) {
    }

    /**
     * Every branch delegates to the interface default. The same holds for andThen, andThen_2,
     * negate_2 and or below.
     */
    @Override
    public final Predicate and(Predicate p) {
        switch (this.classId) {
            case 28:
                return Predicate.super.and(p);
            default:
                return Predicate.super.and(p);
        }
    }

    @Override
    public final BiConsumer andThen(BiConsumer biConsumer) {
        switch (this.classId) {
            case 11:
                return BiConsumer.super.andThen(biConsumer);
            case 13:
                return BiConsumer.super.andThen(biConsumer);
            case 19:
                return BiConsumer.super.andThen(biConsumer);
            case 21:
                return BiConsumer.super.andThen(biConsumer);
            case 22:
                return BiConsumer.super.andThen(biConsumer);
            default:
                return BiConsumer.super.andThen(biConsumer);
        }
    }

    @Override
    public final BiFunction andThen_2(Function function) {
        switch (this.classId) {
            case 2:
                return BinaryOperator.super.andThen_2(function);
            case 4:
                return BinaryOperator.super.andThen_2(function);
            case 5:
                return BinaryOperator.super.andThen_2(function);
            default:
                return BinaryOperator.super.andThen_2(function);
        }
    }

    @Override
    public final Consumer andThen(Consumer after) {
        switch (this.classId) {
            case 9:
                return Consumer.super.andThen(after);
            default:
                return Consumer.super.andThen(after);
        }
    }

    /**
     * Array factories for size i: 0 gives Integer[], 6 gives Object[], 7 gives Long[], and any
     * other id gives Double[].
     */
    @Override
    public final Object apply(int i) {
        switch (this.classId) {
            case 0:
                return new Integer[i];
            case 6:
                int i2 = ReferencePipeline.$r8$clinit;
                return new Object[i];
            case 7:
                int i3 = SliceOps$3.$r8$clinit;
                return new Long[i];
            default:
                int i4 = SliceOps$4.$r8$clinit;
                return new Double[i];
        }
    }

    @Override
    public final Object apply(double d) {
        return Double.valueOf(d);
    }

    @Override
    public final Object apply(long j) {
        switch (this.classId) {
            // Id 1 builds an int node builder; every other id builds a long one.
            case 1:
                return Node$_CC.intBuilder(j);
            default:
                return Node$_CC.longBuilder(j);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Ignores classId: finisher 15 of joining turns the joiner into its String.
        return ((StringJoiner) obj).toString();
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        switch (this.classId) {
            case 2:
                return new Nodes$ConcNode$OfInt((Node$OfInt) obj, (Node$OfInt) obj2);
            case 4:
                return new Nodes$ConcNode$OfLong((Node$OfLong) obj, (Node$OfLong) obj2);
            case 5:
                return new Nodes$ConcNode((Node) obj, (Node) obj2);
            // Combiner 14 of joining lands here and merges the second joiner into the first.
            default:
                return ((StringJoiner) obj).merge((StringJoiner) obj2);
        }
    }

    @Override
    public final double applyAsDouble(double d, double d2) {
        switch (this.classId) {
            // Id 23 keeps the minimum; every other id keeps the maximum.
            case 23:
                return Math.min(d, d2);
            default:
                return Math.max(d, d2);
        }
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 12:
                return new DoubleSummaryStatistics();
            case 16:
                return new IntSummaryStatistics();
            case 17:
                return new LongSummaryStatistics();
            case 18:
                return new ArrayList();
            // Id 18 is toList's ArrayList supplier; unlisted ids get an insertion-ordered
            // LinkedHashSet.
            default:
                return new LinkedHashSet();
        }
    }

    @Override
    public final Predicate negate_2() {
        switch (this.classId) {
            case 28:
                return Predicate.super.negate_2();
            default:
                return Predicate.super.negate_2();
        }
    }

    @Override
    public final Predicate or(Predicate p) {
        switch (this.classId) {
            case 28:
                return Predicate.super.or(p);
            default:
                return Predicate.super.or(p);
        }
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.classId) {
            // Id 28 tests an OptionalDouble; any other id casts to OptionalInt.
            case 28:
                return ((OptionalDouble) obj).isPresent();
            default:
                return ((OptionalInt) obj).isPresent();
        }
    }
}

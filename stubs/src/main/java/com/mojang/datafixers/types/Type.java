// Stand-in for DataFixerUpper's Type: the data-fixer type a TileEntityType may be built with (always null here).
package com.mojang.datafixers.types;

public abstract class Type<A> {
}

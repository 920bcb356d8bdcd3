/*
 * Converts occasion rows exactly as FilterMapper does, adding nothing.
 */
package com.app.pureple.data.mapper;

public class OccasionMapper extends FilterMapper {
}

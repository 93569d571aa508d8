/*
 * Holds a directions JSON response as nested types for Gson: a Direction holds routes, each Route
 * holds legs, and each Leg holds steps plus its start and end points, distance and duration. Each
 * field carries @SerializedName for its JSON key and @Expose for Gson setups that only handle
 * marked fields. No-arg constructors fill every field with an empty or zero value, so a key
 * missing from the JSON keeps that value when Gson builds the object through them. Copy
 * constructors swap null fields for the same defaults.
 */
package com.callanor.api;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GoogleApiResponse {

	public static class Direction {

		@SerializedName("routes")
		@Expose
		private ArrayList<Route> routes;

		public Direction() {
			this.routes = new ArrayList<Route>();
		}

		/**
		 * Only a null list is replaced; otherwise the copy holds the very same list object as
		 * other, so adding or removing routes through either one shows in both.
		 */
		public Direction(Direction other) {
			this.routes = other.routes == null ? new ArrayList<Route>()
					: other.routes;
		}

		public ArrayList<Route> getRoutes() {
			return routes;
		}

		public void setRoutes(ArrayList<Route> routes) {
			this.routes = routes;
		}

		public static class Route {

			@SerializedName("legs")
			@Expose
			private ArrayList<Leg> legs;

			public Route() {
				this.legs = new ArrayList<Leg>();
			}

			/**
			 * Like Direction's copy, this shares other's legs list unless it is null.
			 */
			public Route(Route other) {
				this.legs = other.legs == null ? new ArrayList<Leg>()
						: other.legs;
			}

			public ArrayList<Leg> getLegs() {
				return legs;
			}

			public void setLegs(ArrayList<Leg> legs) {
				this.legs = legs;
			}

			public static class Leg {

				@Expose
				@SerializedName("steps")
				private ArrayList<Step> steps;
				
				@Expose
				@SerializedName("start_location")
				private Step.Location startLocation;

				@SerializedName("end_location")
				@Expose
				private Step.Location endLocation;

				@SerializedName("distance")
				@Expose
				private Step.Distance distance;
				
				@SerializedName("duration")
				@Expose
				private Step.Duration duration;

				public Leg() {
					this.steps = new ArrayList<Step>();
					this.startLocation = new Step.Location();
					this.endLocation = new Step.Location();
					this.distance = new Step.Distance();
					this.duration = new Step.Duration();
				}

				/**
				 * Each field either gets a fresh default when other's is null or points to the
				 * same object as other's. Nothing is cloned here, so changing a Location or
				 * Distance through the copy also changes it in other.
				 */
				public Leg(Leg other) {
					this.steps = other.steps == null ? new ArrayList<Step>()
							: other.steps;
					this.startLocation = other.startLocation == null ? new Step.Location()
							: other.startLocation;
					this.endLocation = other.endLocation == null ? new Step.Location()
							: other.endLocation;
					this.distance = other.distance == null ? new Step.Distance()
							: other.distance;
					this.duration = other.duration == null ? new Step.Duration()
							: other.duration;
				}

				public Step.Distance getDistance() {
					return distance;
				}

				public Step.Duration getDuration() {
					return duration;
				}

				public Step.Location getEndLocation() {
					return endLocation;
				}

				public Step.Location getStartLocation() {
					return startLocation;
				}

				public ArrayList<Step> getSteps() {
					return steps;
				}

				public void setDistance(Step.Distance distance) {
					this.distance = distance;
				}

				public void setDuration(Step.Duration duration) {
					this.duration = duration;
				}

				public void setEndLocation(Step.Location endLocation) {
					this.endLocation = endLocation;
				}

				public void setStartLocation(Step.Location startLocation) {
					this.startLocation = startLocation;
				}

				public void setSteps(ArrayList<Step> steps) {
					this.steps = steps;
				}

				public static class Step {

					/**
					 * Bound to the step's "start_location" key, so a step's location is where that
					 * step begins.
					 */
					@Expose
					@SerializedName("start_location")
					private Location location;

					@Expose
					@SerializedName("polyline")
					private PolylineData polyline;

					public Step() {
						this.location = new Location();
						this.polyline = new PolylineData();
					}

					/**
					 * Unlike the outer copy constructors, this builds new Location and
					 * PolylineData objects. Setting lat on the copy's location therefore leaves
					 * other's location unchanged.
					 */
					public Step(Step other) {
						this.location = other.location == null ? new Location()
								: new Location(other.location);
						this.polyline = other.polyline == null ? new PolylineData()
								: new PolylineData(other.polyline);

					}

					public Location getLocation() {
						return location;
					}

					public PolylineData getPolyline() {
						return polyline;
					}

					public void setLocation(Location location) {
						this.location = location;
					}

					public void setPolyline(PolylineData polyline) {
						this.polyline = polyline;
					}

					public static class Location {

						@Expose
						@SerializedName("lat")
						private Double lat;

						@Expose
						@SerializedName("lng")
						private Double lng;

						public Location() {
							this.lat = 0.0;
							this.lng = 0.0;

						}

						/**
						 * A null coordinate becomes 0.0. For example, other with lat null and lng
						 * 2.5 gives a copy with lat 0.0 and lng 2.5.
						 */
						public Location(Location other) {
							this.lat = other.lat == null ? 0.0 : other.lat;
							this.lng = other.lng == null ? 0.0 : other.lng;

						}

						public Double getLat() {
							return lat;
						}

						public Double getLng() {
							return lng;
						}

						public void setLat(Double lat) {
							this.lat = lat;
						}

						public void setLng(Double lng) {
							this.lng = lng;
						}
					}

					public static class PolylineData {

						/**
						 * The points text is kept exactly as received and never parsed by these
						 * types.
						 */
						@Expose
						@SerializedName("points")
						private String points;

						public PolylineData() {
							this.points = "";

						}

						public PolylineData(PolylineData other) {
							// A null points value becomes an empty string, so callers of getPoints
							// on a copy never get null.
							this.points = other.points == null ? ""
									: other.points;
						}

						public String getPoints() {
							return points;
						}

						public void setPoints(String points) {
							this.points = points;
						}
					}

					/**
					 * The value is a Double, so a JSON number with or without a fraction fits
					 * here.
					 */
					public static class Duration {
						@Expose
						@SerializedName("value")
						private Double value;

						@Expose
						@SerializedName("text")
						private String text;

						public Duration() {
							this.value = 0.0;
							this.text = "";
						}

						public Duration(Duration other) {
							this.text = other.text == null ? "" : other.text;
							// A null value becomes 0.0 and a null text becomes an empty string,
							// matching the no-arg constructor's defaults.
							this.value = other.value == null ? 0.0
									: other.value;
						}

						public String getText() {
							return text;
						}

						public Double getValue() {
							return value;
						}

						public void setText(String text) {
							this.text = text;
						}

						public void setValue(Double value) {
							this.value = value;
						}

					}

					/**
					 * Unlike Duration, the value is a Long, so Gson only accepts a whole JSON
					 * number here.
					 */
					public static class Distance {
						@Expose
						@SerializedName("value")
						private Long value;

						@Expose
						@SerializedName("text")
						private String text;

						public Distance() {
							this.value = 0L;
							this.text = "";
						}

						public Distance(Distance other) {
							this.text = other.text == null ? "" : other.text;
							// Null text and value fall back to "" and 0L, the same defaults the
							// no-arg constructor sets.
							this.value = other.value == null ? 0L : other.value;
						}

						public String getText() {
							return text;
						}

						public Long getValue() {
							return value;
						}

						public void setText(String text) {
							this.text = text;
						}

						public void setValue(Long value) {
							this.value = value;
						}

					}
				}
			}
		}
	}
}
